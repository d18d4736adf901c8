/*
 * Lays out a centred column: title, then either a loading line or four formatted counts, then a
 * full-width button. The screen keeps no state of its own and redraws when the caller passes a new
 * appInfoState.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.love.R
import com.norbelia.love.bean.AppInfo
import com.norbelia.love.viewmodel.PleaseNextTipsViewModel

/**
 * Member counts of the tips screen: a loading line until [appInfoState] arrives, then the
 * figures, and a button that sends the tips request and then goes on.
 */
@Composable
fun AppInfoScreen(
    appInfoState: AppInfo?,
    viewModel: PleaseNextTipsViewModel,
    onNextClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = stringResource(R.string.tips_title), style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(24.dp))
        // null means the data has not arrived; the counts are hidden, but the button below is
        // still usable.
        if (appInfoState == null) {
            Text(text = stringResource(R.string.tips_loading))
        } else {
            // Each count is the format argument of its own string resource, so the resource
            // decides wording and placement.
            Text(text = stringResource(R.string.tips_man, appInfoState.man))
            Text(text = stringResource(R.string.tips_woman, appInfoState.woman))
            Text(text = stringResource(R.string.tips_love_count, appInfoState.love_count))
            Text(text = stringResource(R.string.tips_money, appInfoState.money))
        }
        Spacer(modifier = Modifier.height(32.dp))
        // onNextClick is never called here directly; it is handed to fetchTipsThen, so moving on
        // happens only when the view model invokes it.
        Button(onClick = { viewModel.fetchTipsThen(onNextClick) }, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.tips_next))
        }
    }
}
