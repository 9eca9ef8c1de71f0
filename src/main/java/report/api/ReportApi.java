/*
 * Retrofit interface that POSTs a DataObj as the body to app/report with a gzip Content-Encoding
 * header.
 */
package report.api;

import club.dratenia.mgvoice.core.stat.torririx.net.DataObj;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import retrofit2.Call;

public interface ReportApi {
    @POST("app/report")
    @Headers("Content-Encoding:gzip")
    Call<Object> report(@Body DataObj obj);
}
