/*
 * Draws one row of a permission list: an optional icon, the permission's name and optional
 * description, and a fixed-size button on the right. Everything shown comes from the
 * PermissionBean, and the composable keeps no state of its own. The button switches from the
 * authorize label to a check mark only when the caller recomposes it with a bean whose isAgree is
 * true. A tap while not granted hands control back through onRequestPermission.
 */
package com.norbelia.total.bottomsheet.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.bean.PermissionBean
import com.norbelia.total.ui.AG_COLOR_MAIN
import com.norbelia.total.ui.COLOR_444444
import com.norbelia.total.ui.COLOR_999999
import com.norbelia.total.ui.COLOR_WHITE

@Composable
fun PermissionItem(data: PermissionBean, onRequestPermission: () -> Unit) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 11.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A resource id of zero or below means no icon. Both the image and its 4 dp gap are then
        // skipped, so the text starts at the row's left edge.
        if (data.permissionIcon > 0) {
            Image(
                painter = painterResource(data.permissionIcon),
                modifier = Modifier.width(35.dp),
                contentDescription = null)
            Spacer(modifier = Modifier.width(4.dp))
        }

        // Weight 1f gives this column all the width left after the icon and the 77 dp button, so
        // long names wrap instead of pushing the button off screen.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = data.permissionName,
                color = COLOR_444444,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            // An empty description drops both the text and its spacer, so a name-only row stays
            // centred without a stray 4 dp gap.
            if (data.permissionDesc.isNotEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = data.permissionDesc,
                    color = COLOR_999999,
                    fontSize = 13.sp,
                    maxLines = 5,
                )
            }
        }
        // Clip comes before background so the fill takes the rounded shape. Clickable comes after
        // the size so the whole 77 by 33 dp area responds to taps.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(if (data.isAgree) AG_COLOR_MAIN else AG_COLOR_MAIN.copy(alpha = 0.5f))
                .width(77.dp)
                .height(33.dp)
                .clickable {
                    // The box stays clickable after the permission is granted, so this check is
                    // what keeps a tap from sending a second request.
                    if (!data.isAgree) {
                        onRequestPermission()
                    }
                },
            contentAlignment = Alignment.Center,
        ) {
            if (data.isAgree) {
                Icon(
                    imageVector = Icons.Default.Check,
                    modifier = Modifier.width(26.dp),
                    contentDescription = null,
                    tint = COLOR_WHITE
                )
            } else {
                Text(
                    text = stringResource(id = R.string.authorize_now),
                    color = COLOR_WHITE,
                    fontSize = 13.sp,
                    maxLines = 1
                )
            }
        }
    }
}
