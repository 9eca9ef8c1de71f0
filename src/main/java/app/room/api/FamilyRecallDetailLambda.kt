package app.room.api

// 家族召回时获取的数据
suspend fun getFamilyRecallDetail(): Any? = RetrofitClients.getMiscApi().getFamilyRecallDetail()
