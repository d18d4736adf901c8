/*
 * Draws a white card with rounded corners, a top row that holds only a close icon pushed to the
 * right edge, and the caller's content stacked below that row. Tapping the icon runs onClickClose,
 * so the caller decides what closing does.
 */
package com.norbelia.total.bottomsheet.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BottomSheetRightTopClose(
    bottomContent: @Composable ColumnScope.() -> Unit,
    onClickClose: () -> Unit
) {


    // Clip comes before background so the white fill follows the 10dp corners, and padding comes
    // last so it insets the content rather than the card.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White)
            .padding(horizontal = 20.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A weight of 1f takes all the width left in the row, which pushes the icon to the
            // right end.
            Spacer(modifier = Modifier.weight(1f))

            // The content description is null, so accessibility services announce nothing for this
            // icon.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier.clickable {
                    onClickClose.invoke()
                }

            )
        }

        // Runs in the Column's scope, so its children stack beneath the close row.
        bottomContent()
    }


}
