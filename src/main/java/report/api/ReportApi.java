package report.api;

import club.dratenia.mgvoice.core.stat.torririx.net.DataObj;

import f00.a_2;
import f00.k_2;
import f00.o_2;

import retrofit2.Call;

public interface ReportApi {
    /**
     * Report endpoint "app/report"; the header declares gzip content encoding.
     */
    @o_2("app/report")
    @k_2("Content-Encoding:gzip")
    Call<Object> report(@a_2 DataObj obj);
}
