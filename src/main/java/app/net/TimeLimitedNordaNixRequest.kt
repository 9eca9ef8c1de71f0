package app.net

suspend fun getTimeLimitedNordaNix(): TimeLimitedNordaNixListResultData? {
    // Takes no arguments. A null response is passed straight to the caller.
    return ApiServices.getNordaNixList();
}
