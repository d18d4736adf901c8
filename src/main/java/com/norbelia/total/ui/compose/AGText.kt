/*
 * Wraps the Material Text composable so each variant fixes one text color while keeping the rest
 * of the caller's style. Overloads take a String, a string resource ID or an AnnotatedString. Each
 * color variant copies the style with its color and hands off to the base AGText of the same text
 * type, which alone calls Text. Resource-ID variants pass the ID through unresolved until the base
 * overload or the String link variant looks it up. The link variant underlines the whole text,
 * applies the link color and makes the text clickable.
 */
package com.norbelia.total.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_666666
import com.norbelia.total.ui.COLOR_999999
import com.norbelia.total.ui.COLOR_LINK_437392
import com.norbelia.total.ui.COLOR_RED
import com.norbelia.total.ui.COLOR_WHITE

/**
 * 自定义的Compose,Text控件.
 * 已经设置如下字体颜色
 * 白色字体,显示COLOR_WHITE
 * 灰色字体,显示COLOR_333333
 * 灰色字体,显示COLOR_666666
 * 灰色字体,显示COLOR_999999
 * 红色字体,显示COLOR_RED
 * 蓝色带下划线的链接字体,显示COLOR_LINK_437392
 */

@Composable
fun AGTextWhite(
    text: String,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    // copy replaces only the color, so a color in the caller's style is always overridden while
    // size, weight and other fields survive. The 16 sp default applies only when no style is
    // passed.
    AGText(text, style = style.copy(color = COLOR_WHITE), modifier = modifier)
}

@Composable
fun AGText33(
    text: String,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    AGText(text, style = style.copy(color = COLOR_333333), modifier = modifier)
}

@Composable
fun AGText66(
    text: String,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    AGText(text, style = style.copy(color = COLOR_666666), modifier = modifier)
}

@Composable
fun AGText99(
    text: String,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    AGText(text, style = style.copy(color = COLOR_999999), modifier = modifier)
}

@Composable
fun AGTextRed(
    text: String,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    AGText(text, style = style.copy(color = COLOR_RED), modifier = modifier)
}

@Composable
fun AGText(text: String, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    // Every String color variant ends here, so a change to this call affects all of them.
    Text(text = text, style = style, modifier = modifier)
}

@Composable
fun AGTextWhite(
    @StringRes text: Int,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    // The ID is still an Int here; the base Int overload resolves it.
    AGText(text, style = style.copy(color = COLOR_WHITE), modifier = modifier)
}

@Composable
fun AGText33(
    @StringRes text: Int,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    AGText(text, style = style.copy(color = COLOR_333333), modifier = modifier)
}

@Composable
fun AGText66(
    @StringRes text: Int,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    AGText(text, style = style.copy(color = COLOR_666666), modifier = modifier)
}

@Composable
fun AGText99(
    @StringRes text: Int,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    AGText(text, style = style.copy(color = COLOR_999999), modifier = modifier)
}

@Composable
fun AGTextRed(
    @StringRes text: Int,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    modifier: Modifier = Modifier,
) {
    AGText(text, style = style.copy(color = COLOR_RED), modifier = modifier)
}

@Composable
fun AGText(@StringRes text: Int, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    // The ID is resolved during composition, so this overload works only when called from
    // composable code.
    Text(text = stringResource(text), style = style, modifier = modifier)
}

@Composable
fun AGText(text: AnnotatedString, style: TextStyle = TextStyle(fontSize = 16.sp), modifier: Modifier = Modifier) {
    // No color variant routes through this overload, so the text color comes only from the given
    // style and any span styles inside the text.
    Text(text = text, style = style, modifier = modifier)
}

@Composable
fun AGTextLink(
    text: String,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The underline span runs from 0 to the built length, covering the whole text; "Help" gets a
    // span from 0 to 4, and empty text gets an empty span.
    val link = buildAnnotatedString {
        append(text)
        addStyle(
            style = SpanStyle(textDecoration = TextDecoration.Underline),
            start = 0, end = length
        )
    }
    Text(
        text = link,
        style = style.copy(color = COLOR_LINK_437392),
        modifier = modifier.clickable {
            onClick()
        },
    )
}

@Composable
fun AGTextLink(
    @StringRes text: Int,
    style: TextStyle = TextStyle(fontSize = 16.sp),
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Resolves the resource first, then reuses the String link variant, so both link variants
    // style and click the same way.
    AGTextLink(text = stringResource(id = text), style = style, onClick = onClick, modifier = modifier)
}
