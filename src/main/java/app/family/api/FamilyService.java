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
 * Instances come from FamilyServiceProvider.getFamilyService, which creates this interface through
 * Retrofit and caches the result.
 */
public interface FamilyService {

    /**
     *  首页
     */
    @f00.f_2("/family/{familyId}")
    Object getFamilyHome(@f00.s_2("familyId") String familyId,
                         @f00.i_2("Cache-Control") String cacheControl,
                         kotlin.coroutines.Continuation<? super FamilyHomeModel> continuation);

    /**
     * 获取家族成员资料
     */
    @f00.f_2("/family/member")
    Object getMember(@f00.t_2("member_id") String memberId, kotlin.coroutines.Continuation<? super FamilyMemberInfoModel> continuation);

    /**
     * 获取是否可以创建家族
     */
    @f00.f_2("/family/create")
    Object getCanCreate(kotlin.coroutines.Continuation<? super CanCreateFamilyModel> continuation);


    /**
     * 创建家族
     */
    @f00.o_2("/family/create")
    Object createFamily(@f00.a_2 CreateFamilyRequest body,
                        kotlin.coroutines.Continuation<? super FamilyHomeModel> continuation);


    /**
     * 申请加入家族
     */
    @f00.o_2("/family/apply")
    Object applyToJoin(@f00.a_2 Map<String, String> body,
                       kotlin.coroutines.Continuation<? super ApplyToJoinResult> continuation);


    /**
     * 申请/邀请 审批/拒绝
     */
    @f00.o_2("/family/approve")
    Object approve(@f00.a_2 ApproveRequestParams body,
                   kotlin.coroutines.Continuation<? super ApproveAllResponse> continuation);

    /**
     * 申请/邀请 全部同意/全部拒绝
     */
    @f00.o_2("/family/approve/all")
    Object approveAll(@f00.a_2 ApproveRequestParams body,
                      kotlin.coroutines.Continuation<? super ApproveAllResponse> continuation);

    /**
     * 退出家族
     */
    @f00.o_2("/family/exit")
    Object exit(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 踢出家族
     */
    @f00.o_2("/family/kick")
    Object kick(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 解散家族
     */
    @f00.o_2("/family/disband")
    Object disband(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 取消/删除动态
     */
    @f00.o_2("/family/record/del")
    Object deleteRecord(@f00.a_2 DeleteRecordRequestParams body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 修改昵称
     */
    @f00.o_2("/family/update/nick")
    Object updateNick(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 修改公告
     */
    @f00.o_2("/family/update/announce")
    Object updateAnnounce(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 修改头像
     */
    @f00.o_2("/family/update/icon")
    Object updateIcon(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 设置管理
     */
    @f00.o_2("/family/manager/set")
    Object setManager(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 取消管理
     */
    @f00.o_2("/family/manager/cancel")
    Object cancelManager(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 联系客服
     */
    @f00.o_2("/family/contact/service")
    Object contactService(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * 红点
     */
    @f00.f_2("/family/notice/reddot")
    Object getRedDot(kotlin.coroutines.Continuation<? super FamilyRedDot> continuation);

    /**
     * 获取帮贡收益
     */
    @f00.f_2("/family/income")
    Object getIncome(kotlin.coroutines.Continuation<? super FamilyIncomeModel> continuation);


    /**
     * deleteSuperNick
     */
    @f00.o_2("/super/family/nick/delete")
    Object deleteSuperNick(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * deleteSuperIcon
     */
    @f00.o_2("/super/family/icon/delete")
    Object deleteSuperIcon(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * deleteSuperAnnounce
     */
    @f00.o_2("/super/family/announce/delete")
    Object deleteSuperAnnounce(@f00.a_2 Map<String, String> body, kotlin.coroutines.Continuation<Object> continuation);

    /**
     * getFreeEditCount 查询可免费编辑的次数
     * @param familyId 家族id
     */
    @f00.f_2("/family/free_edit_count")
    Object getFreeEditCount(@f00.t_2("family_id") String familyId,
                            kotlin.coroutines.Continuation<? super FreeEditModel> continuation);
}
