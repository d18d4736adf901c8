/*
 * Draws a round colour cell from the model's ColorTheme and marks it selected by comparing with
 * ThemeManager.currentTheme. Reading that state makes every cell recompose when the theme changes,
 * moving the check mark; the click is left to the caller.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norbelia.total.bean.ThemeModel
import theme.ThemeManager

/**
 * One round colour cell of the theme grid; the current theme carries a check mark.
 */
@Composable
fun ThemeItem(model: ThemeModel, onClick: () -> Unit) {
    val colorTheme = model.colorTheme
    val selected = ThemeManager.currentTheme.value == colorTheme
    // Order matters: padding first leaves a gap outside the circle, aspectRatio makes the cell
    // square so CircleShape is round, and clip precedes background and clickable so colour and
    // touch feedback stay inside the circle.
    Box(
        modifier = Modifier
            .padding(6.dp)
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(colorTheme.primary)
            .border(if (selected) 2.dp else 0.dp, Color.White, CircleShape)
            .clickable(onClick = onClick)
            .semantics { contentDescription = colorTheme.name },
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            // No description on the icon, since the box already announces the theme name.
            Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = Color.White)
        }
    }
}
