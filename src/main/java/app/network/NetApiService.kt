package app.network

import com.norbelia.love.bean.IsOldVip
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service of the love view models (PleaseNextTipsViewModel, PreviewUserInfoViewModel).
 * AppComponent builds it on the AnGuo Retrofit through NetworkApiModule.provideNetApiService.
 */
interface NetApiService {

    /**
     * 拉取提示（下一步提示页）
     */
    @FormUrlEncoded
    @POST("/api/v1/love/user/tips")
    suspend fun fetchTips(
        @Field("user_id") userId: String,
    ): NetResponse

    /**
     * 查询手机号是否是老会员；data.vip 为 true 表示老会员
     */
    @FormUrlEncoded
    @POST("/api/v1/love/user/oldVip")
    suspend fun checkOldVip(
        @Field("phone") phone: String,
    ): NetDataResponse<IsOldVip>
}
