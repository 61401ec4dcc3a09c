/*
 * Gives typed access to thirty views of an inflated record detail fragment layout: eleven
 * LinearLayouts, two RecyclerViews and seventeen TextViews, each field named after its id. Both
 * inflate overloads end in bind, which resolves the thirty ids one by one in a fixed, alphabetical
 * order. bind then either passes them all to the private constructor or throws naming the first id
 * it could not find. Only bind constructs instances, so each field is assigned once from a
 * non-null lookup and stays fixed for the life of the object.
 */
package com.eltenor.owner.bundle.dtd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltenor.owner.bundle.dtd.R;

/**
 * Holds typed references to the views of R.layout.dtd_fragment_record_detail.
 * The root must be a LinearLayout, and every listed view must be present.
 */
public final class DtdFragmentRecordDetailBinding implements ViewBinding {
    /**
     * The root is kept as the concrete LinearLayout rather than a plain View, so getRoot can
     * return that type without a cast. It is the same object bind searched.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The eleven LinearLayout fields, like the RecyclerView and TextView groups below, follow the
     * alphabetical order of their ids. The constructor parameters, the assignments and the bind
     * lookups repeat that order, so adding or removing a view means changing all four places
     * together.
     */
    @NonNull
    public final LinearLayout llAddressInfo;

    @NonNull
    public final LinearLayout llExpressAddress;

    @NonNull
    public final LinearLayout llGoodsMoney;

    @NonNull
    public final LinearLayout llImage;

    @NonNull
    public final LinearLayout llNum;

    @NonNull
    public final LinearLayout llPayMoney;

    @NonNull
    public final LinearLayout llPayTime;

    @NonNull
    public final LinearLayout llPayType;

    @NonNull
    public final LinearLayout llSpecification;

    @NonNull
    public final LinearLayout llSpecificationNum;

    @NonNull
    public final LinearLayout llSpecificationValue;

    /**
     * The two RecyclerViews, under rv_express_address and rv_image. The binding only holds them
     * and sets no adapter on them.
     */
    @NonNull
    public final RecyclerView rvExpressAddress;

    @NonNull
    public final RecyclerView rvImage;

    /**
     * Seventeen TextViews follow, from tv_address to tv_submit_name. Several share a stem with a
     * LinearLayout above, such as tvPayTime and llPayTime, but each has its own lookup and its own
     * field.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvCreateDate;

    @NonNull
    public final TextView tvGoodsMoney;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvPayTime;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvRealMoney;

    @NonNull
    public final TextView tvRecipientCode;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvServiceTime;

    @NonNull
    public final TextView tvSiteName;

    @NonNull
    public final TextView tvSpecification;

    @NonNull
    public final TextView tvSpecificationNum;

    @NonNull
    public final TextView tvSubmitName;

    /**
     * Takes thirty-one positional arguments, seventeen of them TextViews. Two TextView arguments
     * swapped in bind's call would still compile and leave fields pointing at the wrong views, so
     * the argument list in bind must keep the same order as these parameters.
     */
    private DtdFragmentRecordDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAddressInfo, @NonNull LinearLayout llExpressAddress,
            @NonNull LinearLayout llGoodsMoney, @NonNull LinearLayout llImage,
            @NonNull LinearLayout llNum, @NonNull LinearLayout llPayMoney,
            @NonNull LinearLayout llPayTime, @NonNull LinearLayout llPayType,
            @NonNull LinearLayout llSpecification, @NonNull LinearLayout llSpecificationNum,
            @NonNull LinearLayout llSpecificationValue, @NonNull RecyclerView rvExpressAddress,
            @NonNull RecyclerView rvImage, @NonNull TextView tvAddress,
            @NonNull TextView tvAddressTitle, @NonNull TextView tvCreateDate,
            @NonNull TextView tvGoodsMoney, @NonNull TextView tvNum, @NonNull TextView tvOrderNo,
            @NonNull TextView tvOrderState, @NonNull TextView tvPayTime,
            @NonNull TextView tvPayType, @NonNull TextView tvRealMoney,
            @NonNull TextView tvRecipientCode, @NonNull TextView tvServiceName,
            @NonNull TextView tvServiceTime, @NonNull TextView tvSiteName,
            @NonNull TextView tvSpecification, @NonNull TextView tvSpecificationNum,
            @NonNull TextView tvSubmitName) {
        this.rootView = rootView;
        this.llAddressInfo = llAddressInfo;
        this.llExpressAddress = llExpressAddress;
        this.llGoodsMoney = llGoodsMoney;
        this.llImage = llImage;
        this.llNum = llNum;
        this.llPayMoney = llPayMoney;
        this.llPayTime = llPayTime;
        this.llPayType = llPayType;
        this.llSpecification = llSpecification;
        this.llSpecificationNum = llSpecificationNum;
        this.llSpecificationValue = llSpecificationValue;
        this.rvExpressAddress = rvExpressAddress;
        this.rvImage = rvImage;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvCreateDate = tvCreateDate;
        this.tvGoodsMoney = tvGoodsMoney;
        this.tvNum = tvNum;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderState = tvOrderState;
        this.tvPayTime = tvPayTime;
        this.tvPayType = tvPayType;
        this.tvRealMoney = tvRealMoney;
        this.tvRecipientCode = tvRecipientCode;
        this.tvServiceName = tvServiceName;
        this.tvServiceTime = tvServiceTime;
        this.tvSiteName = tvSiteName;
        this.tvSpecification = tvSpecification;
        this.tvSpecificationNum = tvSpecificationNum;
        this.tvSubmitName = tvSubmitName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout stored by bind. This narrows ViewBinding's View return type, so
        // callers can use LinearLayout members directly.
        return rootView;
    }

    @NonNull
    public static DtdFragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attach returns only the inflated root, and no layout params are
        // generated from the root's layout_ attributes because no container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DtdFragmentRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is passed only so the inflater can build layout params for the
        // root. attachToRoot stays false because with true the inflater returns the parent, and
        // bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.dtd_fragment_record_detail, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly
        // and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DtdFragmentRecordDetailBinding bind(@NonNull View rootView) {
        // The first view missing from the layout is named in the exception below.
        int id;
        // id is overwritten just before each of the thirty lookups. When a lookup returns null and
        // break leaves the block, id holds exactly that view's id. The code after the block runs
        // only on such a break, because the success path returns from inside the block.
        missingId: {
            // This is the first lookup: a layout without ll_address_info fails here at once and
            // none of the other twenty-nine ids are checked. Fixing one missing view may therefore
            // reveal the next.
            id = R.id.ll_address_info;
            LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (llAddressInfo == null) {
                break missingId;
            }

            id = R.id.ll_express_address;
            LinearLayout llExpressAddress = ViewBindings.findChildViewById(rootView, id);
            if (llExpressAddress == null) {
                break missingId;
            }

            id = R.id.ll_goods_money;
            LinearLayout llGoodsMoney = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsMoney == null) {
                break missingId;
            }

            id = R.id.ll_image;
            LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
            if (llImage == null) {
                break missingId;
            }

            id = R.id.ll_num;
            LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
            if (llNum == null) {
                break missingId;
            }

            id = R.id.ll_pay_money;
            LinearLayout llPayMoney = ViewBindings.findChildViewById(rootView, id);
            if (llPayMoney == null) {
                break missingId;
            }

            id = R.id.ll_pay_time;
            LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
            if (llPayTime == null) {
                break missingId;
            }

            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.ll_specification;
            LinearLayout llSpecification = ViewBindings.findChildViewById(rootView, id);
            if (llSpecification == null) {
                break missingId;
            }

            id = R.id.ll_specification_num;
            LinearLayout llSpecificationNum = ViewBindings.findChildViewById(rootView, id);
            if (llSpecificationNum == null) {
                break missingId;
            }

            id = R.id.ll_specification_value;
            LinearLayout llSpecificationValue = ViewBindings.findChildViewById(rootView, id);
            if (llSpecificationValue == null) {
                break missingId;
            }

            // The generic lookup is cast to the declared local type. A view of some other class
            // under rv_express_address therefore throws ClassCastException on this line rather
            // than being treated as missing.
            id = R.id.rv_express_address;
            RecyclerView rvExpressAddress = ViewBindings.findChildViewById(rootView, id);
            if (rvExpressAddress == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_create_date;
            TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateDate == null) {
                break missingId;
            }

            id = R.id.tv_goods_money;
            TextView tvGoodsMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsMoney == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // R.id.tv_order_no and R.id.tv_order_state are also looked up by the schedule binding.
            // Each search runs only under the rootView passed in, so the two bindings resolve
            // their own layout's views.
            id = R.id.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = R.id.tv_pay_time;
            TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_real_money;
            TextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRealMoney == null) {
                break missingId;
            }

            id = R.id.tv_recipient_code;
            TextView tvRecipientCode = ViewBindings.findChildViewById(rootView, id);
            if (tvRecipientCode == null) {
                break missingId;
            }

            id = R.id.tv_service_name;
            TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceName == null) {
                break missingId;
            }

            id = R.id.tv_service_time;
            TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTime == null) {
                break missingId;
            }

            id = R.id.tv_site_name;
            TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
            if (tvSiteName == null) {
                break missingId;
            }

            id = R.id.tv_specification;
            TextView tvSpecification = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecification == null) {
                break missingId;
            }

            id = R.id.tv_specification_num;
            TextView tvSpecificationNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecificationNum == null) {
                break missingId;
            }

            // This is the thirtieth and last lookup, and reaching it means the previous
            // twenty-nine succeeded. If only tv_submit_name is absent, the message names it after
            // all the other views were found.
            id = R.id.tv_submit_name;
            TextView tvSubmitName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, and
            // only after all thirty children were found. A wrong root type therefore surfaces as a
            // cast failure, not as a missing-view message.
            return new DtdFragmentRecordDetailBinding((LinearLayout) rootView, llAddressInfo,
                    llExpressAddress, llGoodsMoney, llImage, llNum, llPayMoney, llPayTime,
                    llPayType, llSpecification, llSpecificationNum, llSpecificationValue,
                    rvExpressAddress, rvImage, tvAddress, tvAddressTitle, tvCreateDate,
                    tvGoodsMoney, tvNum, tvOrderNo, tvOrderState, tvPayTime, tvPayType, tvRealMoney,
                    tvRecipientCode, tvServiceName, tvServiceTime, tvSiteName, tvSpecification,
                    tvSpecificationNum, tvSubmitName);
        }
        // getResourceName turns the saved int back into package:id/entry form. For example, with
        // ll_image missing the message reads "Missing required view with ID:" followed by the
        // package, then :id/ll_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
