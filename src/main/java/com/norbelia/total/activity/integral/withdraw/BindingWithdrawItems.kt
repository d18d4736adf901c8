/*
 * Builds one clickable row inside CardModify, with a bold title on the left and, on the right, the
 * bold content text, a gap and a right-arrow icon. The caller supplies the three values and gets
 * onItemClick back on a tap.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.ui.COLOR_999999
import com.norbelia.total.ui.SizeBox
import com.norbelia.total.ui.compose.AGText33
import com.norbelia.total.ui.compose.AGText99

@Composable
fun BindingWithdrawItems(
    title: String, content: String, onItemClick: () -> Unit
) {
    // The whole row layout is passed to CardModify as its content lambda.
    CardModify({
        // Title and content share this weight, so both texts render equally bold.
        val bold = FontWeight.Bold
        // The click sits on the outer Row, so a tap anywhere on the title, content or arrow calls
        // onItemClick. SpaceBetween pushes the right-hand group to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { onItemClick.invoke() }),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f), the title is measured after the right-hand group and takes only the
            // width left over. A long title therefore cannot push the content or arrow off the
            // row.
            AGText33(
                title, TextStyle(fontSize = 16.sp, fontWeight = bold), Modifier
                    .padding(vertical = 8.dp)
                    .weight(1f)
            )

            Row(
                modifier = Modifier, horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically
            ) {
                AGText99(
                    content, TextStyle(fontSize = 16.sp, fontWeight = bold), Modifier
                        .padding(vertical = 8.dp)
                )
                SizeBox(10)
                // A null content description gives the arrow no accessibility label.
                Icon(
                    rememberVectorPainter(Icons.Filled.KeyboardArrowRight),
                    null,
                    tint = COLOR_999999,
                )
            }
        }
    })
}
