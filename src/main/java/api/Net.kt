/*
 * Fetches one page of users for the recommend and same-city tabs. getUserList builds a
 * UserListService on the AnGuo base URL inside CoroutineTask.launchNetCustom and turns the reply
 * envelope into exactly one of the two callbacks.
 */
package api

import com.norbelia.love.bean.UserInfo
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.net.AGNetModule
import com.norbelia.total.net.retrofit.constant.ServerUrlConfig
import com.norbelia.total.utils.CoroutineTask
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * User lists of the recommend and same-city tabs, on the same backend as AccountRepository.
 * Callbacks run on the main thread.
 */
class Net {

    interface UserListService {
        /** One page (1-based) of reviewed users; an empty work_address means every place. */
        @GET("/api/v1/love/user/list")
        suspend fun getUserList(
            @Query("page") page: Int,
            @Query("work_address") workAddress: String,
        ): NetDataResponse<List<UserInfo>?>
    }

    fun getUserList(
        page: Int,
        workAddress: String?,
        onSuccess: (List<UserInfo>) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // A null workAddress is sent as an empty string, which the service reads as every place.
        CoroutineTask.launchNetCustom({
            AGNetModule.createRetrofit(ServerUrlConfig.ANGUO_BASE_URL)
                .create(UserListService::class.java)
                .getUserList(page, workAddress ?: "")
        }, {
            // Only code 20000 counts as success, and a null data list becomes an empty list. Any
            // other code fails with an IllegalStateException carrying the server message.
            if (it.code == 20000) {
                onSuccess(it.data ?: emptyList())
            } else {
                onError(IllegalStateException(it.message))
            }
        }, onError)
    }
}
