/*
 * Retrofit endpoint that asks /upload/sign_url for a signed upload URL. It sends the content type
 * and cache control as headers and the upload type and file extension as query parameters, and
 * emits a SignUrlBean.
 */
package app.services;

import club.dratenia.mgvoice.core.file_upload.bean.SignUrlBean;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface SignUrlApi {
    @GET("/upload/sign_url")
    Observable<SignUrlBean> getSignUrl(@Header("content-type") String contentType,
                                           @Query("type") String type,
                                           @Query("ext") String ext,
                                           @Header("Cache-Control") String control);
}
