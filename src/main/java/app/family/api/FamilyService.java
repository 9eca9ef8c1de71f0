/*
 * Declares the family HTTP endpoints for Retrofit. Each method ends in a Kotlin Continuation and
 * returns Object, which is the form Retrofit treats as a Kotlin suspend function. The
 * Continuation's type argument is the decoded response model, and Object marks endpoints whose
 * body is left untyped. Reads use GET with path or query parameters. Changes use POST with a
 * JSON-style body built by the Retrofit instance's converter, either a typed request model or a
 * free-form Map.
 */
package app.family.api;

import club.dratenia.mgvoice.family.model.ApplyToJoinResult;
import club.dratenia.mgvoice.family.model.ApproveAllResponse;
import club.dratenia.mgvoice.family.model.ApproveRequestParams;
import club.dratenia.mgvoice.family.model.CanCreateFamilyModel;
import club.dratenia.mgvoice.family.model.CreateFamilyRequest;
import club.dratenia.mgvoice.family.model.DeleteRecordRequestParams;
import club.dratenia.mgvoice.family.model.FamilyHomeModel;
import club.dratenia.mgvoice.family.model.FamilyIncomeModel;
import club.dratenia.mgvoice.family.model.FamilyMemberInfoModel;
import club.dratenia.mgvoice.family.model.FamilyRedDot;
import club.dratenia.mgvoice.family.model.FreeEditModel;

import java.util.Map;

/**
 * GET and POST on /family/create are separate calls chosen by HTTP method: one checks eligibility,
 * the other creates and returns the new family home. In getFamilyHome, familyId fills the
 * {familyId} path segment, and Retrofit rejects a null path value. The caller supplies
 * Cache-Control per request, and Retrofit omits that header when the value is null. The member_id
 * and family_id query values are also dropped when null. The /super/family/... deletes reuse the
 * Map body form of the ordinary update calls. The keys these Map bodies need are not fixed by this
 * interface.
 */
public interface FamilyService {

    /**
     *  首页
     */
    @retrofit2.http.GET("/family/{familyId}")
    Object getFamilyHome(@retrofit2.http.Path("familyId") String familyId,
                         @retrofit2.http.Header("Cache-Control") String cacheControl,
                         kotlin.coroutines.Continuation<? super FamilyHomeModel> continuation);

    /**
     * 获取家族成员资料
     */
    @retrofit2.http.GET("/family/member")
    Object getMember(@retrofit2.http.Query("member_id") String memberId, kotlin.coroutines.Continuation<? super FamilyMemberInfoModel> continuation);

    /**
     * 获取是否可以创建家族
     */
    @retrofit2.http.GET("/family/create")
    Object getCanCreate(kotlin.coroutines.Continuation<? super CanCreateFamilyModel> continuation);


    /**
     * 创建家族
     */
    @retrofit2.http.POST("/family/create")
    Object createFamily(@retrofit2.http.Body CreateFamilyRequest body,
                        kotlin.coroutines.Continuation<? super FamilyHomeModel> continuation);


    /**
     * 申请加入家族
     */
    @retrofit2.http.POST("/family/apply")
    Object applyToJoin(@retrofit2.http.Body Map<String, Object> body,
                       kotlin.coroutines.Continuation<? super ApplyToJoinResult> continuation);


    /**
     * 申请/邀请 审批/拒绝
     */
    @retrofit2.http.POST("/family/approve")
    Object approve(@retrofit2.http.Body ApproveRequestParams body,
                   kotlin.coroutines.Continuation<? super ApproveAllResponse> continuation);

    /**
     * 申请/邀请 全部同意/全部拒绝
     */
    @retrofit2.http.POST("/family/approve/all")
    Object approveAll(@retrofit2.http.Body ApproveRequestParams body,
                      kotlin.coroutines.Continuation<? super ApproveAllResponse> continuation);

    /**
     * 退出家族
     */
    @retrofit2.http.POST("/family/exit")
    Object exit(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 踢出家族
     */
    @retrofit2.http.POST("/family/kick")
    Object kick(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 解散家族
     */
    @retrofit2.http.POST("/family/disband")
    Object disband(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 取消/删除动态
     */
    @retrofit2.http.POST("/family/record/del")
    Object deleteRecord(@retrofit2.http.Body DeleteRecordRequestParams body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 修改昵称
     */
    @retrofit2.http.POST("/family/update/nick")
    Object updateNick(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 修改公告
     */
    @retrofit2.http.POST("/family/update/announce")
    Object updateAnnounce(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 修改头像
     */
    @retrofit2.http.POST("/family/update/icon")
    Object updateIcon(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 设置管理
     */
    @retrofit2.http.POST("/family/manager/set")
    Object setManager(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 取消管理
     */
    @retrofit2.http.POST("/family/manager/cancel")
    Object cancelManager(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 联系客服
     */
    @retrofit2.http.POST("/family/contact/service")
    Object contactService(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 红点
     */
    @retrofit2.http.GET("/family/notice/reddot")
    Object getRedDot(kotlin.coroutines.Continuation<? super FamilyRedDot> continuation);

    /**
     * 获取帮贡收益
     */
    @retrofit2.http.GET("/family/income")
    Object getIncome(kotlin.coroutines.Continuation<? super FamilyIncomeModel> continuation);


    /**
     * deleteSuperNick
     */
    @retrofit2.http.POST("/super/family/nick/delete")
    Object deleteSuperNick(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * deleteSuperIcon
     */
    @retrofit2.http.POST("/super/family/icon/delete")
    Object deleteSuperIcon(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * deleteSuperAnnounce
     */
    @retrofit2.http.POST("/super/family/announce/delete")
    Object deleteSuperAnnounce(@retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * getFreeEditCount 查询可免费编辑的次数
     * @param familyId 家族id
     */
    @retrofit2.http.GET("/family/free_edit_count")
    Object getFreeEditCount(@retrofit2.http.Query("family_id") String familyId,
                            kotlin.coroutines.Continuation<? super FreeEditModel> continuation);
}
