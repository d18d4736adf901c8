/*
 * Shows the user's withdrawal records as a paged, scrolling list of cards, with a top bar whose
 * back button closes the activity. onCreate sets the status bar style and hosts
 * WithDrawHistoryScreen inside AGTheme. The screen collects the view model's paging flow and
 * passes each loaded record to WithDrawItem. WithDrawItem lays out one WithdrawHistory as rows for
 * amount, status, creation time and an optional system reply.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import com.norbelia.total.R
import com.norbelia.total.bean.WithdrawHistory
import com.norbelia.total.ui.AGEmpty
import com.norbelia.total.ui.AGTheme
import com.norbelia.total.activity.integral.withdraw.CardModify
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.ui.compose.AGText33
import com.norbelia.total.utils.StatusBarUtil
import com.norbelia.total.utils.WithDrawUtils
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 提现记录列表页面
 */
@AndroidEntryPoint
class WithdrawHistoryActivity : Hilt_WithdrawHistoryActivity() {
    val viewModel: AGWithdrawHistoryViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun WithDrawHistoryScreen() {
        // A material (not material3) Scaffold, which is why the background is set through
        // backgroundColor.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.withdraw_hsitory)) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            // A fixed English label read by accessibility services; it does not
                            // come from string resources.
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = COLOR_WHITE,
                        titleContentColor = COLOR_333333
                    )
                )
            },
            backgroundColor = Color.White
        ) { paddingValues ->
            // 分页数据：按下标读取时会继续加载后面的页
            val pagingItems = viewModel.historyPagingSource.collectAsLazyPagingItems()
            // The snapshot holds only items already loaded, so it is empty until the first page
            // arrives and stays empty when the source returns no records.
            val list = pagingItems.itemSnapshotList
            if (list.items.isEmpty()) {
                // Shown in place of the list whenever the snapshot is empty, so no LazyColumn is
                // composed in that state.
                AGEmpty()
            } else {
                // The padding from the Scaffold keeps the first rows from sitting under the top
                // bar.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(paddingValues)
                ) {
                    // Rows are read through pagingItems so reaching the end loads the next page.
                    // Null entries stand for positions not yet loaded and draw no row.
                    items(pagingItems.itemCount) { index ->
                        pagingItems[index]?.let {
                            WithDrawItem(data = it)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun WithDrawItem(data: WithdrawHistory) {
        // Every field of one record is placed inside CardModify as a vertical stack of rows
        // separated by 8 dp gaps.
        CardModify {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The amount is inserted into a format template from resources, for example a
                // template "%s" with amount 50 yields "50"; String.format uses the device's
                // default locale.
                Text(
                    text = String.format(
                        stringResource(R.string.withdraw_amount),
                        data.amount
                    ),
                    color = COLOR_333333,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            Spacer(modifier = Modifier.height(8.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.withdraw_status),
                    color = COLOR_333333,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The status string resource and the text colour are both looked up from the same
                // status value, so label and colour always match.
                Text(
                    text = stringResource(id = WithDrawUtils.getStatusStr(data.status)),
                    color = WithDrawUtils.getStatusColor(data.status),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The creation time is inserted into its template as given, with no date parsing
                // or reformatting here.
                Text(
                    text = String.format(
                        stringResource(R.string.create_time_s),
                        data.created_at
                    ),
                    color = COLOR_333333,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The gap and the reply row sit inside the same check, so a record with an empty reply
            // adds no trailing space.
            if (data.replay_msg.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AGText33(stringResource(R.string.system_replay_msg))
                    Spacer(modifier = Modifier.width(5.dp))
                    AGText33(data.replay_msg)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the status bar style is applied before the first frame is
        // drawn.
        StatusBarUtil.white(this)
        setContent {
            AGTheme {
                WithDrawHistoryScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
