/*
 * Turns a tapped message into navigation. A message with a detail URL opens in a web view.
 * Otherwise its MessageType picks an ARouter route that carries the detail id and punitId, and a
 * message with no type opens a plain text page with its title and content. Entities that are not
 * Message are ignored. After navigating, it posts a CountHolder built from the message id on the
 * default EventBus. Face-check messages return before that post.
 */
package com.eltenor.owner.message.handler;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eltenor.owner.model.CountHolder;
import com.eltenor.owner.platform.web.ex.WebViewEx;
import com.eltenor.owner.push.bean.Message;
import com.eltenor.owner.push.em.MessageType;
import com.meltevel.community.common.util.StringUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 统一的消息点击跳转HANDLER
 */
public class MessageClickHandler
{
    /**
     * Takes an untyped entity. Anything that is not a Message, including null (instanceof is false
     * for null), returns before any navigation or event post.
     */
    public void onMessageClick(Context context, Object entity)
    {
        if (!(entity instanceof Message))
        {
            return;
        }

        Message message = (Message) entity;

        /***************** web跳转 */
        // url非空则进入web
        if(!StringUtils2.isEmpty(message.getDetailUrl())){
            // 跳转web
            WebViewEx.navigation(message.getDetailUrl(), false);
        }else{
            /*****************消息跳转*/
            int id = message.getDetailId();
            Long punitId = message.getPunitId();
            MessageType messageType = message.getMessageType();
            if(null != messageType){
                switch (messageType){
                    //工单
                    case WorkOrder:
                        // The work order and article routes pass the detail id as a string built
                        // by concatenation. The visitor and member routes below pass it as an int
                        // extra.
                        ARouter.getInstance().build("/App/ActivityWorkOrderJobDetail")
                                .withString("jobId", "" + id)
                                .withLong("punitId", punitId)
                                .navigation(context);
                        break;
                    // 社区资讯
                    case ReleaseArticle:
                        ARouter.getInstance().build("/App/ActivityArticleDetail")
                                .withString("id", "" + id)
                                .withLong("punitId", punitId)
                                .navigation(context);
                        break;
                    // 访客预约登记
                    case VisitorCheck:
                        ARouter.getInstance().build("/App/ActivityVisitorReservationItemDetail")
                                .withInt("id", id)
                                .withLong("punitId", punitId)
                                .navigation(context);
                        break;
                    // 人员编辑结果通知
                    case MemberRegResult:
                        ARouter.getInstance().build("/App/ActivityMemberRegisterItemDetail")
                                .withInt("id", id)
                                .withLong("punitId", punitId)
                                .navigation(context);
                        break;
                    // 人员申请 待审批
                    case MemberCheck:
                        ARouter.getInstance().build("/App/ActivityMemberCheckItemDetail")
                                .withInt("id", id)
                                .withLong("punitId", punitId)
                                .navigation(context);
                        break;
                    //人脸审核
                    case FaceCheck:
                        // Face checks open the list screen with no extras and return at once, so
                        // unlike every other branch no CountHolder event is posted.
                        ARouter.getInstance().build("/App/ActivityFaceCheckList").navigation(context);
                        return;
                    // A type with no case above navigates nowhere but still falls through to the
                    // CountHolder post.
                    default:
                        break;
                }
            }else{
                // Untyped messages carry their own title and content as extras instead of a detail
                // id.
                ARouter.getInstance().build("/App/ActivityMessageTextDetail")
                        .withString("title",message.getTitle())
                        .withString("text",message.getContent())
                        .navigation(context);
            }
        }

        // Reached after web navigation, after every typed case except FaceCheck, including
        // unmatched types, and after the text page. The event carries the id of the tapped
        // message.
        EventBus.getDefault().post(new CountHolder(message.getId()));
    }
}
