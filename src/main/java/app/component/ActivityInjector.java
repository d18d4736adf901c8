/*
 * Declares one abstract type that gathers, by inheritance alone, the listed activity injector
 * interfaces together with Hilt's ActivityComponent, the default view-model factory entry point
 * and the GeneratedComponent marker. It has no body, so every method it carries comes from those
 * interfaces. An object of this type can be cast to any one of them to reach what that interface
 * declares. Adding an activity means adding its injector interface to the implements list, and
 * removing one from the list removes that path.
 */
package app.component;

import com.norbelia.total.activity.AGADSettingActivity_GeneratedInjector;
import com.norbelia.total.activity.AGAboutActivity_GeneratedInjector;
import com.norbelia.total.activity.AGContactActivity_GeneratedInjector;
import com.norbelia.total.activity.AGDebugActivity_GeneratedInjector;
import com.norbelia.total.activity.AGFeedBackActivity_GeneratedInjector;
import com.norbelia.total.activity.AGWeatherActivity_GeneratedInjector;
import com.norbelia.total.activity.VipOpenActivity_GeneratedInjector;
import com.norbelia.total.activity.base.AGNewSplashActivity_GeneratedInjector;
import com.norbelia.total.activity.express.ExpressActivity_GeneratedInjector;
import com.norbelia.total.activity.goods.GiftExchangeActivity_GeneratedInjector;
import com.norbelia.total.activity.goods.GoodsDetailActivity_GeneratedInjector;
import com.norbelia.total.activity.integral.ExchangeVipActivity_GeneratedInjector;
import com.norbelia.total.activity.integral.IntegralActivity_GeneratedInjector;
import com.norbelia.total.activity.integral.IntegralDetailActivity_GeneratedInjector;
import com.norbelia.total.activity.integral.WithDrawActivity_GeneratedInjector;
import com.norbelia.total.activity.integral.WithdrawHistoryActivity_GeneratedInjector;
import com.norbelia.total.activity.order.AGOrderListActivity_GeneratedInjector;
import com.norbelia.total.activity.order.OrderDetailActivity_GeneratedInjector;
import com.norbelia.total.activity.pay.AGWXPayEntryActivity_GeneratedInjector;
import com.norbelia.total.activity.receipt.AddConsigneeActivity_GeneratedInjector;
import com.norbelia.total.activity.receipt.ReceiptListActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;
import injector.AppActivityEntryPoint;
import injector.AppActivityInjector;
import injector.AppActivityMembersInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Because it is abstract and empty, this class cannot be instantiated directly, and any concrete
 * subclass must implement each abstract method inherited from the interfaces below. When two
 * interfaces declare the same signature, one implementation satisfies both, so the order of this
 * list has no effect.
 */
public abstract class ActivityInjector implements AppActivityInjector,
        AppActivityEntryPoint,
        AppActivityMembersInjector,
        AGADSettingActivity_GeneratedInjector,
        AGAboutActivity_GeneratedInjector,
        AGContactActivity_GeneratedInjector,
        AGDebugActivity_GeneratedInjector,
        AGFeedBackActivity_GeneratedInjector,
        AGWeatherActivity_GeneratedInjector,
        VipOpenActivity_GeneratedInjector,
        AGNewSplashActivity_GeneratedInjector,
        ExpressActivity_GeneratedInjector,
        GiftExchangeActivity_GeneratedInjector,
        GoodsDetailActivity_GeneratedInjector,
        ExchangeVipActivity_GeneratedInjector,
        IntegralActivity_GeneratedInjector,
        IntegralDetailActivity_GeneratedInjector,
        WithDrawActivity_GeneratedInjector,
        WithdrawHistoryActivity_GeneratedInjector,
        AGOrderListActivity_GeneratedInjector,
        OrderDetailActivity_GeneratedInjector,
        AGWXPayEntryActivity_GeneratedInjector,
        AddConsigneeActivity_GeneratedInjector,
        ReceiptListActivity_GeneratedInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        GeneratedComponent {
}
