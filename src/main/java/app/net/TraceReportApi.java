package app.net;

import club.dratenia.mgvoice.core.model.trace.TraceBean;
import club.dratenia.mgvoice.core.model.trace.TraceUploadData;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both calls return io.reactivex.Observable directly instead of suspending like most of ApiService.
 */
public interface TraceReportApi {

    @POST(value = "/report/data")
    io.reactivex.Observable<Object> reportData(@Body TraceUploadData data);

    @POST(value = "/click_event")
    io.reactivex.Observable<Object> reportClickEvent(@Body TraceBean data);

}
