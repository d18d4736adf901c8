/*
 * Lets the user pick which server environment the app talks to. Each radio selection immediately
 * stores the chosen ServerEnv code under the MMKV key "dev_server_env". The title bar's Save
 * button writes nothing itself; it only restarts the app through AppUtils, and the stored code is
 * what the restarted process finds.
 */
package com.norbelia.love.activity;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.norbelia.love.R;
import com.norbelia.love.base.BaseActivity;
import com.norbelia.love.net.constant.ServerEnv;
import com.norbelia.love.utlis.AppUtils;
import com.norbelia.love.utlis.StatusBarUtil;
import com.norbelia.love.view.TitleLayout;
import com.tencent.mmkv.MMKV;

public class ServerEnvConfigActivity extends BaseActivity {
    private TitleLayout mTitleLayout;
    private RadioGroup mServerEnvRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_env_config);
        mTitleLayout = findViewById(R.id.env_config_title_layout);
        mTitleLayout.setTitle("环境配置");
        mTitleLayout.into(this);
        mTitleLayout.showRightBtn("保存");
        // Restarting is the only action here, so a choice made without pressing Save is still
        // stored and is present on the next launch.
        mTitleLayout.setOnRightClickListener(v -> {
            AppUtils.Companion.restartApp(ServerEnvConfigActivity.this);
        });
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, mTitleLayout);
        mServerEnvRg = findViewById(R.id.server_env_rg);
        // A checked id other than the four buttons listed leaves the stored value as it was.
        mServerEnvRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.qa_env_rb) {
                MMKV.defaultMMKV().putInt("dev_server_env", ServerEnv.QA.getCode());
            } else if (checkedId == R.id.dev_env_rb) {
                MMKV.defaultMMKV().putInt("dev_server_env", ServerEnv.DEV.getCode());
            } else if (checkedId == R.id.pre_env_rb) {
                MMKV.defaultMMKV().putInt("dev_server_env", ServerEnv.PRE.getCode());
            } else if (checkedId == R.id.online_evn_rb) {
                MMKV.defaultMMKV().putInt("dev_server_env", ServerEnv.ONLINE.getCode());
            }
        });
    }
}
