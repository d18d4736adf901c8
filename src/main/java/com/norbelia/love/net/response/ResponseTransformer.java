/*
 * Builds an RxJava 2 transformer, applied with compose to a stream of legacy Response objects,
 * that emits only the unwrapped data.
 */
package com.norbelia.love.net.response;

import com.norbelia.love.net.RestApiAdapter;
import com.norbelia.love.net.exception.ApiException;
import com.norbelia.love.net.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the legacy envelope: a success code gives its data, any other code goes to the
 * configured code handler and fails as an ApiException; transport and parse errors are mapped by
 * CustomException.
 */
public final class ResponseTransformer {
    private ResponseTransformer() {
    }

    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        // Errors are mapped before flatMap, so only upstream transport and parse failures go
        // through CustomException; the ApiException raised below is not remapped.
        return upstream -> upstream
                .onErrorResumeNext(throwable -> {
                    return Observable.<Response<T>>error(CustomException.handleException(throwable));
                })
                .flatMap((Response<T> response) -> {
                    int code = response.getCode();
                    if (!RestApiAdapter.isSuccessCode(code)) {
                        // The code handler runs as a side effect before the error is emitted, so
                        // it reacts even when the subscriber ignores the failure.
                        RestApiAdapter.handlerErrorCode(code);
                        // The server msg is used both as the raw message and as the displayed
                        // text.
                        return Observable.<T>error(new ApiException(code, response.getMsg(), response.getMsg()));
                    }
                    T data = response.getData();
                    if (data == null) {
                        // RxJava cannot emit null: a success without data completes empty.
                        return Observable.<T>empty();
                    }
                    // Non-null data is emitted once, then the stream completes.
                    return Observable.just(data);
                });
    }
}
