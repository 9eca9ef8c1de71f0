package norsavel.events;

import com.snap.kit.sdk.model.NorsaVelStorySnapViews;
import com.snapchat.kit.sdk.core.metrics.model.Metrics;
import com.snapchat.kit.sdk.core.metrics.model.ServerEventBatch;

import http.BodyParam;
import http.PostRequest;
import retrofit2.Call;

public interface NorsaVelApi {
    /**
     * Posts a batch of story snap views. Void means only success or failure is read, never a
     * response body.
     */
    @PostRequest("/v1/stories/app/view")
    Call<Void> sendStorySnapViews(
        @BodyParam NorsaVelStorySnapViews storySnapViews
    );

    // Sends operational metrics as a POST request to the /v1/sdk/metrics/operational endpoint.
    @PostRequest("/v1/sdk/metrics/operational")
    Call<Void> sendOperationalMetrics(@BodyParam Metrics metricsEvents);

    // Sends lifecycle events as a POST request to the /v1/sdk/metrics/business endpoint.
    @PostRequest("/v1/sdk/metrics/business")
    Call<Void> sendBusinessMetrics(@BodyParam ServerEventBatch lifecycleEvents);
}
