package app.net

suspend fun myAccountDetail(): ResultData<AccountDetail>? {
    // A null response is passed straight to the caller.
    return ApiServices.getAccountDetail()
}
