/*
 * Builds the app's object graph as nested components: one application component, a retained
 * component per retained scope, an activity component per activity, and a view model component per
 * view model request. The application component caches one base URL, one Retrofit and one object
 * per API interface, and every inner component keeps a reference to the outer ones, so view models
 * reach those cached APIs through appCImpl. Control enters through builder().build(), then
 * retainedComponentBuilder(), activityComponentBuilder() and getHiltInternalFactoryFactory(),
 * which pairs the view model key set with a ViewModelCBuilder. The key set and the view model map
 * must name the same 17 classes, and each switchId given in an initialize() method must match a
 * case in its SwitchingProvider.
 */
package app.component;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import app.network.NetApiService;

import com.norbelia.love.MyApplication;
import com.norbelia.love.activity.LoginPreActivity;
import com.norbelia.love.activity.PleaseNextTipsActivity;
import com.norbelia.love.activity.PreviewUserInfoActivity;
import com.norbelia.love.viewmodel.PleaseNextTipsViewModel;
import com.norbelia.love.viewmodel.PreviewUserInfoViewModel;
import com.norbelia.total.activity.AGADSettingActivity;
import com.norbelia.total.activity.AGAboutActivity;
import com.norbelia.total.activity.AGContactActivity;
import com.norbelia.total.activity.AGDebugActivity;
import com.norbelia.total.activity.AGFeedBackActivity;
import com.norbelia.total.activity.AGWeatherActivity;
import com.norbelia.total.activity.VipOpenActivity;
import com.norbelia.total.activity.base.AGNewSplashActivity;
import com.norbelia.total.activity.express.ExpressActivity;
import com.norbelia.total.activity.goods.GiftExchangeActivity;
import com.norbelia.total.activity.goods.GoodsDetailActivity;
import com.norbelia.total.activity.integral.ExchangeVipActivity;
import com.norbelia.total.activity.integral.IntegralActivity;
import com.norbelia.total.activity.integral.IntegralDetailActivity;
import com.norbelia.total.activity.integral.WithDrawActivity;
import com.norbelia.total.activity.integral.WithdrawHistoryActivity;
import com.norbelia.total.activity.order.AGOrderListActivity;
import com.norbelia.total.activity.order.OrderDetailActivity;
import com.norbelia.total.activity.pay.AGWXPayEntryActivity;
import com.norbelia.total.activity.receipt.AddConsigneeActivity;
import com.norbelia.total.activity.receipt.ReceiptListActivity;
import com.norbelia.total.di.NetModule_ProvideAGApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGBottomApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGContactApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGDebugApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGExpressApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGGoodsApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGIntegralApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGLogApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGReceiptApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGVipApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGWeatherApiFactory;
import com.norbelia.total.di.NetModule_ProvideAGWithdrawApiFactory;
import com.norbelia.total.interfacee.net.AGApi;
import com.norbelia.total.interfacee.net.AGBottomApi;
import com.norbelia.total.interfacee.net.AGContactApi;
import com.norbelia.total.interfacee.net.AGDebugApi;
import com.norbelia.total.interfacee.net.AGExpressApi;
import com.norbelia.total.interfacee.net.AGGoodsApi;
import com.norbelia.total.interfacee.net.AGIntegralApi;
import com.norbelia.total.interfacee.net.AGLogApi;
import com.norbelia.total.interfacee.net.AGReceiptApi;
import com.norbelia.total.interfacee.net.AGVipApi;
import com.norbelia.total.interfacee.net.AGWeatherApi;
import com.norbelia.total.interfacee.net.AGWithdrawApi;
import com.norbelia.total.net.AGNetModule_CreateRetrofitFactory;
import com.norbelia.total.net.AGNetModule_ProvideBaseUrlFactory;
import com.norbelia.total.repository.AGBottomRepository;
import com.norbelia.total.repository.AGContactRepository;
import com.norbelia.total.repository.AGDebugRepository;
import com.norbelia.total.repository.AGExpressRepository;
import com.norbelia.total.repository.AGGoodsRepository;
import com.norbelia.total.repository.AGIntegralRepository;
import com.norbelia.total.repository.AGReceiptRepository;
import com.norbelia.total.repository.AGRepository;
import com.norbelia.total.repository.AGVipRepository;
import com.norbelia.total.repository.AGWeatherRepository;
import com.norbelia.total.repository.AGWithdrawRepository;
import com.norbelia.total.viewmodel.AGContactViewModel;
import com.norbelia.total.viewmodel.AGContactViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGDebugViewModel;
import com.norbelia.total.viewmodel.AGDebugViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGExchangeVipModel;
import com.norbelia.total.viewmodel.AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGExpressViewModel;
import com.norbelia.total.viewmodel.AGExpressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGGoodsViewModel;
import com.norbelia.total.viewmodel.AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGIntegralViewModel;
import com.norbelia.total.viewmodel.AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGLoginViewModel;
import com.norbelia.total.viewmodel.AGLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGPermissionViewModel;
import com.norbelia.total.viewmodel.AGPermissionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGReceiptViewModel;
import com.norbelia.total.viewmodel.AGReceiptViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGSettingViewModel;
import com.norbelia.total.viewmodel.AGSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGVIpViewModel;
import com.norbelia.total.viewmodel.AGVIpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGViewModel;
import com.norbelia.total.viewmodel.AGViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGWeatherViewModel;
import com.norbelia.total.viewmodel.AGWeatherViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel;
import com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.norbelia.total.viewmodel.AGWithdrawViewModel;
import com.norbelia.total.viewmodel.AGWithdrawViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import keys.PleaseNextTipsViewModel_HiltModules_KeyModule_ProvideFactory;
import keys.PreviewUserInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import network.NetworkApiModule;
import retrofit2.Retrofit;

/**
 * Entry point of the graph: callers get an instance only through builder().build(), and the class
 * has no instance members of its own.
 */
public abstract class AppComponent {
    /**
     * Returns a new Builder on every call. Each build() on a builder makes a separate
     * AppComponentImpl with its own cached providers, so two builds would give two Retrofit
     * instances and two sets of API objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Throws on a null module through Preconditions.checkNotNull and returns this so calls can
         * be chained.
         */
        public Builder applicationModule(ApplicationContextModule applicationModule) {
            Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Returns the application component typed as CrashHandlerInjector. build() checks no
         * builder state, so it succeeds whether or not applicationModule() was called first.
         */
        public CrashHandlerInjector build() {
            return new AppComponentImpl();
        }

        private Builder() {
        }
    }

    /**
     * Application-level component. It owns the cached providers that every retained, activity and
     * view model component below reads through appCImpl.
     */
    private static final class AppComponentImpl extends CrashHandlerInjector {
        /**
         * Points back at this instance; the nested SwitchingProviders and builders take it as
         * their route to the provider fields.
         */
        private final AppComponentImpl appCImpl;

        /**
         * Cached provider for the base URL string that switch id 1 passes to the Retrofit factory.
         */
        private Provider baseUrlProvider;

        /**
         * Cached Retrofit shared by every API provider below. It is built on its first get(),
         * which first pulls the base URL from baseUrlProvider.
         */
        private Provider retrofitProvider;

        /**
         * Each API provider from here through withdrawApiProvider is cached, so each API interface
         * object is created once from the shared Retrofit and then reused by every repository that
         * asks for it.
         */
        private Provider logApiProvider;

        private Provider contactApiProvider;

        private Provider debugApiProvider;

        private Provider integralApiProvider;

        private Provider vipApiProvider;

        private Provider apiProvider;

        private Provider expressApiProvider;

        private Provider goodsApiProvider;

        private Provider bottomApiProvider;

        private Provider receiptApiProvider;

        private Provider weatherApiProvider;

        private Provider withdrawApiProvider;

        /**
         * Cached NetApiService that view model cases 15 and 16 read directly, without a repository
         * in between.
         */
        private Provider netApiServiceProvider;

        // Creates the application-wide binding selected by switchId.
        private static final class SwitchingProvider implements Provider {
            private final AppComponentImpl appCImpl;

            /**
             * Chooses the binding in get(). initialize() fixes it at construction to a value from
             * 0 to 14, and any other value throws AssertionError.
             */
            private final int switchId;

            SwitchingProvider(AppComponentImpl appCImpl, int switchId) {
                this.appCImpl = appCImpl;
                this.switchId = switchId;
            }

            @Override
            public Object get() {
                // Ids 0 and 3 to 14 all read retrofitProvider, which reads baseUrlProvider, so the
                // first API request builds the URL, then Retrofit, then the API object. For
                // example, get() on id 4 calls retrofitProvider.get() (id 1), which calls
                // baseUrlProvider.get() (id 2); a later get() on id 5 reuses that Retrofit.
                switch (switchId) {
                    case 0:
                        // The provider fields are untyped, so this cast depends on id 1 returning
                        // a Retrofit.
                        return NetModule_ProvideAGLogApiFactory.provideAGLogApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 1:
                        // The URL arrives as an untyped Object, so a non-String from id 2 would
                        // fail at this cast.
                        return AGNetModule_CreateRetrofitFactory.createRetrofit((String) appCImpl.baseUrlProvider.get());
                    case 2:
                        // Takes no dependency, so this case ends every chain of get() calls in
                        // this switch.
                        return AGNetModule_ProvideBaseUrlFactory.provideBaseUrl();
                    case 3:
                        return NetModule_ProvideAGContactApiFactory.provideAGContactApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 4:
                        return NetModule_ProvideAGDebugApiFactory.provideAGDebugApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 5:
                        return NetModule_ProvideAGIntegralApiFactory.provideAGIntegralApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 6:
                        return NetModule_ProvideAGVipApiFactory.provideAGVipApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 7:
                        return NetModule_ProvideAGApiFactory.provideAGApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 8:
                        return NetModule_ProvideAGExpressApiFactory.provideAGExpressApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 9:
                        return NetModule_ProvideAGGoodsApiFactory.provideAGGoodsApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 10:
                        return NetModule_ProvideAGBottomApiFactory.provideAGBottomApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 11:
                        return NetModule_ProvideAGReceiptApiFactory.provideAGReceiptApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 12:
                        return NetModule_ProvideAGWeatherApiFactory.provideAGWeatherApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 13:
                        return NetModule_ProvideAGWithdrawApiFactory.provideAGWithdrawApi((Retrofit) appCImpl.retrofitProvider.get());
                    case 14:
                        // The result is cast to NetApiService by view model cases 15 and 16, so a
                        // different return type fails there rather than here.
                        return NetworkApiModule.provideNetApiService((Retrofit) appCImpl.retrofitProvider.get());
                    default:
                        // Reached only if initialize() passes an id that has no case here.
                        throw new AssertionError(this.switchId);
                }
            }
        }

        /**
         * appCImpl must be assigned before initialize(), because every SwitchingProvider created
         * there captures it and would otherwise hold null.
         */
        private AppComponentImpl() {
            this.appCImpl = this;
            initialize();

        }

        /**
         * Only wraps each id in a caching provider, so nothing is built here; work happens on the
         * first get(). The order of these assignments does not matter, because a SwitchingProvider
         * reads the other fields through appCImpl only when get() runs, after all of them are set.
         */
        private void initialize() {
            this.baseUrlProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 2));
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 1));
            this.logApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 0));
            this.contactApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 3));
            this.debugApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 4));
            this.integralApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 5));
            this.vipApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 6));
            this.apiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 7));
            this.expressApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 8));
            this.goodsApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 9));
            this.bottomApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 10));
            this.receiptApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 11));
            this.weatherApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 12));
            this.withdrawApiProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 13));
            this.netApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, 14));
        }

        /**
         * Injects nothing into the application object.
         */
        @Override
        public void inject(MyApplication myApplication) {
        }

        @Override
        public AGLogApi agLogApi() {
            return (AGLogApi) logApiProvider.get();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call gives a new builder, and each build() on that builder gives a new
            // ActivityRetainedCImpl with its own activityRetainedLifecycleProvider.
            return new ActivityRetainedCBuilder(this.appCImpl);
        }

        /**
         * Builds retained components tied to the application component it was created with.
         */
        private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
            private final AppComponentImpl appCImpl;

            @Override
            public FragmentInjector build() {
                return new ActivityRetainedCImpl(this.appCImpl);
            }

            @Override
            public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // Nothing in this graph injects a SavedStateHandle at the retained level, so the
                // holder is only checked.
                Preconditions.checkNotNull(holder);
                return this;
            }

            /**
             * Reached only through retainedComponentBuilder(), which passes the application
             * component.
             */
            private ActivityRetainedCBuilder(AppComponentImpl appCImpl) {
                this.appCImpl = appCImpl;
            }
        }

        /**
         * One instance per ActivityRetainedCBuilder.build() call. The activity and view model
         * builders it hands out share this instance and the application component.
         */
        private static final class ActivityRetainedCImpl extends FragmentInjector {
            private final AppComponentImpl appCImpl;

            /**
             * Self-reference passed to the activity and view model builders, so every component
             * below gets this exact retained instance.
             */
            private final ActivityRetainedCImpl activityRetainedCImpl;
            /**
             * Caches the ActivityRetainedLifecycle, so getActivityRetainedLifecycle() returns one
             * object for the life of this retained component, while another retained component has
             * its own.
             */
            private Provider activityRetainedLifecycleProvider;

            /**
             * Has one binding, id 0, for the retained lifecycle; any other id throws
             * AssertionError.
             */
            private static final class SwitchingProvider implements Provider {
                private final AppComponentImpl appCImpl;
                private final ActivityRetainedCImpl activityRetainedCImpl;
                private final int switchId;

                SwitchingProvider(AppComponentImpl appCImpl, ActivityRetainedCImpl activityRetainedCImpl, int switchId) {
                    this.appCImpl = appCImpl;
                    this.activityRetainedCImpl = activityRetainedCImpl;
                    this.switchId = switchId;
                }

                @Override
                public Object get() {
                    if (this.switchId == 0) {
                       return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    }
                    throw new AssertionError(this.switchId);
                }
            }

            /**
             * activityRetainedCImpl is set to this before initialize(), because the provider
             * created there captures it.
             */
            private ActivityRetainedCImpl(AppComponentImpl appCImpl) {
                this.activityRetainedCImpl = this;
                this.appCImpl = appCImpl;
                initialize();
            }

            private void initialize() {
                this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appCImpl, activityRetainedCImpl, 0));
            }

            @Override
            public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
                return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
            }

            @Override
            public ActivityComponentBuilder activityComponentBuilder() {
                return new ActivityCBuilder(this.appCImpl, this.activityRetainedCImpl);
            }

            /**
             * Needs activity(...) before build(); the builder holds the activity only until
             * build() passes it on.
             */
            private static final class ActivityCBuilder implements ActivityComponentBuilder {
                private Activity activity;

                private final AppComponentImpl appCImpl;

                private final ActivityRetainedCImpl activityRetainedCImpl;

                @Override
                public ActivityCBuilder activity(Activity activity) {
                    this.activity = Preconditions.checkNotNull(activity);
                    return this;
                }

                @Override
                public ActivityInjector build() {
                    Preconditions.checkBuilderRequirement(this.activity, Activity.class);
                    return new ActivityCImpl(this.appCImpl, this.activityRetainedCImpl, this.activity);
                }

                private ActivityCBuilder(AppComponentImpl appCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
                    this.appCImpl = appCImpl;
                    this.activityRetainedCImpl = activityRetainedCImpl;
                }
            }

            /**
             * Per-activity component. Its inject methods set no fields; what it supplies to the
             * activity is the view model factory pieces from getHiltInternalFactoryFactory().
             */
            private static final class ActivityCImpl extends ActivityInjector {

                private final AppComponentImpl appCImpl;

                private final ActivityRetainedCImpl activityRetainedCImpl;

                private final ActivityCImpl activityCImpl = this;

                private ActivityCImpl(AppComponentImpl appCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
                    this.appCImpl = appCImpl;
                    this.activityRetainedCImpl = activityRetainedCImpl;

                }

                @Override
                public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
                    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(this.appCImpl, this.activityRetainedCImpl));
                }

                /**
                 * Injects no fields into this activity, like every other inject method in this
                 * class.
                 */
                @Override
                public void injectPreviewUserInfoActivity(PreviewUserInfoActivity previewUserInfoActivity) {
                }

                @Override
                public void injectPleaseNextTipsActivity(PleaseNextTipsActivity pleaseNextTipsActivity) {
                }

                @Override
                public void injectLoginPreActivity(LoginPreActivity loginPreActivity) {
                }

                /**
                 * Rebuilt on each call instead of cached, so each factory from
                 * getHiltInternalFactoryFactory() gets its own set.
                 */
                public Set getViewModelKeys() {
                    // 17 is the number of keys chained below: 15 from com.norbelia.total and 2
                    // from com.norbelia.love. A new view model needs its key added here, this
                    // count raised, and a matching entry in getHiltViewModelMap().
                    return SetBuilder.newSetBuilder(17).add(AGContactViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGDebugViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGExchangeVipModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGExpressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGGoodsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGIntegralViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGPermissionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGReceiptViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGVIpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGWeatherViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGWithdrawHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AGWithdrawViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PleaseNextTipsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PreviewUserInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
                }

                /**
                 * Injects no fields; an activity in this list gets its view models through the
                 * factory, not through this method.
                 */
                @Override
                public void injectAGADSettingActivity(AGADSettingActivity agADSettingActivity) {
                }

                @Override
                public void injectAGAboutActivity(AGAboutActivity agAboutActivity) {
                }

                @Override
                public void injectAGContactActivity(AGContactActivity agContactActivity) {
                }

                @Override
                public void injectAGDebugActivity(AGDebugActivity agDebugActivity) {
                }

                @Override
                public void injectAGFeedBackActivity(AGFeedBackActivity agFeedBackActivity) {
                }

                @Override
                public void injectAGNewSplashActivity(AGNewSplashActivity agNewSplashActivity) {
                }

                @Override
                public void injectAGOrderListActivity(AGOrderListActivity agOrderListActivity) {
                }

                @Override
                public void injectAGWXPayEntryActivity(AGWXPayEntryActivity agwxPayEntryActivity) {
                }

                @Override
                public void injectAGWeatherActivity(AGWeatherActivity agWeatherActivity) {
                }

                @Override
                public void injectAddConsigneeActivity(AddConsigneeActivity addConsigneeActivity) {
                }

                @Override
                public void injectExchangeVipActivity(ExchangeVipActivity exchangeVipActivity) {
                }

                @Override
                public void injectExpressActivity(ExpressActivity expressActivity) {
                }

                @Override
                public void injectGiftExchangeActivity(GiftExchangeActivity giftExchangeActivity) {
                }

                @Override
                public void injectGoodsDetailActivity(GoodsDetailActivity goodsDetailActivity) {
                }

                @Override
                public void injectIntegralActivity(IntegralActivity integralActivity) {
                }

                @Override
                public void injectIntegralDetailActivity(IntegralDetailActivity integralDetailActivity) {
                }

                @Override
                public void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity) {
                }

                @Override
                public void injectReceiptListActivity(ReceiptListActivity receiptListActivity) {
                }

                @Override
                public void injectVipOpenActivity(VipOpenActivity vipOpenActivity) {
                }

                @Override
                public void injectWithDrawActivity(WithDrawActivity withDrawActivity) {
                }

                @Override
                public void injectWithdrawHistoryActivity(WithdrawHistoryActivity withdrawHistoryActivity) {
                }
            }

            /**
             * Collects the saved-state handle through savedStateHandle() and the lifecycle through
             * viewModelLifecycle(). build() hands both to a new ViewModelCImpl.
             */
            private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
                /**
                 * Set by savedStateHandle(); build() throws if it is still null.
                 */
                private SavedStateHandle savedStateHandle;

                /**
                 * Set by viewModelLifecycle(); build() throws if it is still null.
                 */
                private ViewModelLifecycle viewModelLifecycle;

                private final AppComponentImpl appCImpl;

                private final ActivityRetainedCImpl activityRetainedCImpl;

                @Override
                public ViewModelInjector build() {
                    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
                    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
                    return new ViewModelCImpl(appCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
                }

                @Override
                public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
                    this.savedStateHandle = Preconditions.checkNotNull(handle);
                    return this;
                }

                @Override
                public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
                    return this;
                }

                private ViewModelCBuilder(AppComponentImpl appCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
                    this.appCImpl = appCImpl;
                    this.activityRetainedCImpl = activityRetainedCImpl;
                }
            }

            /**
             * Made once per ViewModelCBuilder.build(). It holds one provider per view model class
             * and builds repositories on demand from the application component's cached API
             * objects.
             */
            private static final class ViewModelCImpl extends ViewModelInjector {
                private final AppComponentImpl appCImpl;

                private final ActivityRetainedCImpl activityRetainedCImpl;

                private final ViewModelCImpl viewModelCImpl = this;

                /**
                 * Each of the 17 provider fields from here through
                 * previewUserInfoViewModelProvider is an uncached SwitchingProvider with the id
                 * given in initialize(), and each is published in getHiltViewModelMap().
                 */
                private Provider contactViewModelProvider;

                private Provider debugViewModelProvider;

                private Provider exchangeVipViewModelProvider;

                private Provider expressViewModelProvider;

                private Provider goodsViewModelProvider;

                private Provider integralViewModelProvider;

                private Provider loginViewModelProvider;

                private Provider permissionViewModelProvider;

                private Provider receiptViewModelProvider;

                private Provider settingViewModelProvider;

                private Provider vipViewModelProvider;

                private Provider viewModelProvider;

                private Provider weatherViewModelProvider;

                private Provider withdrawHistoryViewModelProvider;

                private Provider withdrawViewModelProvider;

                private Provider pleaseNextTipsViewModelProvider;

                private Provider previewUserInfoViewModelProvider;

                /**
                 * Each create method below returns a new repository on every call but hands it the
                 * application-wide cached API, so two repositories of one type share one API
                 * instance. This one serves only case 6.
                 */
                private AGBottomRepository createBottomRepository() {
                    return new AGBottomRepository((AGBottomApi) appCImpl.bottomApiProvider.get());
                }

                private AGContactRepository createContactRepository() {
                    return new AGContactRepository((AGContactApi) appCImpl.contactApiProvider.get());
                }

                private AGDebugRepository createDebugRepository() {
                    return new AGDebugRepository((AGDebugApi) appCImpl.debugApiProvider.get());
                }

                private AGExpressRepository createExpressRepository() {
                    return new AGExpressRepository((AGExpressApi) appCImpl.expressApiProvider.get());
                }

                private AGGoodsRepository createGoodsRepository() {
                    return new AGGoodsRepository((AGGoodsApi) appCImpl.goodsApiProvider.get());
                }

                /**
                 * Called by cases 2, 5, 13 and 14; each call is a new AGIntegralRepository over
                 * the same AGIntegralApi.
                 */
                private AGIntegralRepository createIntegralRepository() {
                    return new AGIntegralRepository((AGIntegralApi) appCImpl.integralApiProvider.get());
                }

                private AGReceiptRepository createReceiptRepository() {
                    return new AGReceiptRepository((AGReceiptApi) appCImpl.receiptApiProvider.get());
                }

                /**
                 * Wraps the general AGApi. Cases 2, 9 and 11 each call this and get separate
                 * repository instances.
                 */
                private AGRepository createRepository() {
                    return new AGRepository((AGApi) appCImpl.apiProvider.get());
                }

                /**
                 * Called by cases 2 and 10.
                 */
                private AGVipRepository createVipRepository() {
                    return new AGVipRepository((AGVipApi) appCImpl.vipApiProvider.get());
                }

                private AGWeatherRepository createWeatherRepository() {
                    return new AGWeatherRepository((AGWeatherApi) appCImpl.weatherApiProvider.get());
                }

                /**
                 * Called by cases 13 and 14, each of which pairs it with a new integral
                 * repository.
                 */
                private AGWithdrawRepository createWithdrawRepository() {
                    return new AGWithdrawRepository((AGWithdrawApi) appCImpl.withdrawApiProvider.get());
                }

                // Creates the view model selected by switchId.
                private static final class SwitchingProvider implements Provider {
                    private final AppComponentImpl appCImpl;

                    private final ActivityRetainedCImpl activityRetainedCImpl;

                    private final ViewModelCImpl viewModelCImpl;

                    /**
                     * Chooses the view model in get(); initialize() gives each provider field a
                     * fixed value from 0 to 16.
                     */
                    private final int switchId;

                    SwitchingProvider(AppComponentImpl appCImpl,
                                      ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                                      int switchId) {
                        this.appCImpl = appCImpl;
                        this.activityRetainedCImpl = activityRetainedCImpl;
                        this.viewModelCImpl = viewModelCImpl;
                        this.switchId = switchId;
                    }

                    @Override
                    public Object get() {
                        // Each id must match the one given to its field in initialize() and the
                        // class name that field is stored under in getHiltViewModelMap(). For
                        // example, id 2 builds AGExchangeVipModel and is stored under
                        // "com.norbelia.total.viewmodel.AGExchangeVipModel".
                        switch (switchId) {
                            case 0:
                                return new AGContactViewModel(viewModelCImpl.createContactRepository());
                            case 1:
                                return new AGDebugViewModel(viewModelCImpl.createDebugRepository());
                            case 2:
                                // Builds three new repositories for this one view model, in the
                                // order integral, vip, general; none is shared with another view
                                // model instance.
                                return new AGExchangeVipModel(viewModelCImpl.createIntegralRepository(), viewModelCImpl.createVipRepository(), viewModelCImpl.createRepository());
                            case 3:
                                return new AGExpressViewModel(viewModelCImpl.createExpressRepository());
                            case 4:
                                return new AGGoodsViewModel(viewModelCImpl.createGoodsRepository());
                            case 5:
                                return new AGIntegralViewModel(viewModelCImpl.createIntegralRepository());
                            case 6:
                                // This view model is built with the bottom repository.
                                return new AGLoginViewModel(viewModelCImpl.createBottomRepository());
                            case 7:
                                // Takes no dependencies, so this case reaches no API provider and
                                // builds no repository.
                                return new AGPermissionViewModel();
                            case 8:
                                return new AGReceiptViewModel(viewModelCImpl.createReceiptRepository());
                            case 9:
                                return new AGSettingViewModel(viewModelCImpl.createRepository());
                            case 10:
                                return new AGVIpViewModel(viewModelCImpl.createVipRepository());
                            case 11:
                                return new AGViewModel(viewModelCImpl.createRepository());
                            case 12:
                                return new AGWeatherViewModel(viewModelCImpl.createWeatherRepository());
                            case 13:
                                // Cases 13 and 14 pass the same two repository types in the same
                                // order, integral then withdraw, and each get() builds its own
                                // pair.
                                return new AGWithdrawHistoryViewModel(viewModelCImpl.createIntegralRepository(), viewModelCImpl.createWithdrawRepository());
                            case 14:
                                return new AGWithdrawViewModel(viewModelCImpl.createIntegralRepository(), viewModelCImpl.createWithdrawRepository());
                            case 15:
                                // Cases 15 and 16 take the API straight from the application
                                // component's netApiServiceProvider instead of wrapping it in a
                                // repository. The cast needs NetworkApiModule.provideNetApiService to
                                // return a NetApiService.
                                return new PleaseNextTipsViewModel((NetApiService) appCImpl.netApiServiceProvider.get());
                            case 16:
                                return new PreviewUserInfoViewModel((NetApiService) appCImpl.netApiServiceProvider.get());
                            default:
                                // Reached only for an id outside 0 to 16.
                                throw new AssertionError(this.switchId);
                        }
                    }
                }

                /**
                 * viewModelCImpl is already this from its field initializer, which runs before
                 * this body. The outer references are set before initialize() because the
                 * providers created there capture them.
                 */
                private ViewModelCImpl(AppComponentImpl appCImpl,
                                       ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                                       ViewModelLifecycle viewModelLifecycleParam) {
                    this.appCImpl = appCImpl;
                    this.activityRetainedCImpl = activityRetainedCImpl;

                    initialize(savedStateHandleParam, viewModelLifecycleParam);

                }

                private void initialize(final SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
                    // Unlike the application-level providers, these are not wrapped in DoubleCheck.
                    // Each get() runs the switch again and builds a new view model with new
                    // repositories.
                    this.contactViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 0);
                    this.debugViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 1);
                    this.exchangeVipViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 2);
                    this.expressViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 3);
                    this.goodsViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 4);
                    this.integralViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 5);
                    this.loginViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 6);
                    this.permissionViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 7);
                    this.receiptViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 8);
                    this.settingViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 9);
                    this.vipViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 10);
                    this.viewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 11);
                    this.weatherViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 12);
                    this.withdrawHistoryViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 13);
                    this.withdrawViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 14);
                    this.pleaseNextTipsViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 15);
                    this.previewUserInfoViewModelProvider = new SwitchingProvider(appCImpl, activityRetainedCImpl, viewModelCImpl, 16);
                }

                @Override
                public Map getHiltViewModelMap() {
                    return MapBuilder.newMapBuilder(17).put("com.norbelia.total.viewmodel.AGContactViewModel", contactViewModelProvider).put("com.norbelia.total.viewmodel.AGDebugViewModel", debugViewModelProvider).put("com.norbelia.total.viewmodel.AGExchangeVipModel", exchangeVipViewModelProvider).put("com.norbelia.total.viewmodel.AGExpressViewModel", expressViewModelProvider).put("com.norbelia.total.viewmodel.AGGoodsViewModel", goodsViewModelProvider).put("com.norbelia.total.viewmodel.AGIntegralViewModel", integralViewModelProvider).put("com.norbelia.total.viewmodel.AGLoginViewModel", loginViewModelProvider).put("com.norbelia.total.viewmodel.AGPermissionViewModel", permissionViewModelProvider).put("com.norbelia.total.viewmodel.AGReceiptViewModel", receiptViewModelProvider).put("com.norbelia.total.viewmodel.AGSettingViewModel", settingViewModelProvider).put("com.norbelia.total.viewmodel.AGVIpViewModel", vipViewModelProvider).put("com.norbelia.total.viewmodel.AGViewModel", viewModelProvider).put("com.norbelia.total.viewmodel.AGWeatherViewModel", weatherViewModelProvider).put("com.norbelia.total.viewmodel.AGWithdrawHistoryViewModel", withdrawHistoryViewModelProvider).put("com.norbelia.total.viewmodel.AGWithdrawViewModel", withdrawViewModelProvider).put("com.norbelia.love.viewmodel.PleaseNextTipsViewModel", pleaseNextTipsViewModelProvider).put("com.norbelia.love.viewmodel.PreviewUserInfoViewModel", previewUserInfoViewModelProvider).build();
                }

                @Override
                public Map getHiltViewModelAssistedMap() {
                    // No view model here uses assisted injection.
                    return Collections.emptyMap();
                }
            }
        }
    }
}
