package app.net;

import club.dratenia.mgvoice.core.model.trace.TraceBean;
import club.dratenia.mgvoice.core.model.trace.TraceUploadData;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both calls return qv.g_2 directly instead of suspending like most of ApiService.
 */
public interface TraceReportApi {

    @POST(value = "/report/data")
    qv.g_2<Object> reportData(@Body TraceUploadData data);

    @POST(value = "/click_event")
    qv.g_2<Object> reportClickEvent(@Body TraceBean data);

}
