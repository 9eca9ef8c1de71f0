package norsavel.events;

import com.snap.kit.sdk.model.SnapKitStorySnapViews;
import com.snapchat.kit.sdk.core.metrics.model.Metrics;
import com.snapchat.kit.sdk.core.metrics.model.ServerEventBatch;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

public interface SnapKitApi {
    /**
     * Posts a batch of story snap views. Void means only success or failure is read, never a
     * response body.
     */
    @POST("/v1/stories/app/view")
    Call<Void> sendStorySnapViews(
        @Body SnapKitStorySnapViews storySnapViews
    );

    // Sends operational metrics as a POST request to the /v1/sdk/metrics/operational endpoint.
    @POST("/v1/sdk/metrics/operational")
    Call<Void> sendOperationalMetrics(@Body Metrics metricsEvents);

    // Sends lifecycle events as a POST request to the /v1/sdk/metrics/business endpoint.
    @POST("/v1/sdk/metrics/business")
    Call<Void> sendBusinessMetrics(@Body ServerEventBatch lifecycleEvents);
}
