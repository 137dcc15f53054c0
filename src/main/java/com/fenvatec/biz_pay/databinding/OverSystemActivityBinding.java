/*
 * Collects the seventeen child views of the over_system_activity layout, found by resource id,
 * into typed public final fields beside a LinearLayout root. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each id in a fixed order and calls the
 * private constructor only after all of them are found, so every field of a returned object is
 * non-null. A missing view aborts with a NullPointerException naming its resource. Instances share
 * no state, and each inflate or bind call returns a new object over the views it was given.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;
import com.fenvatec.biz_pay.view.GridRadioGroup;

public final class OverSystemActivityBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final TextView buyClass;

  /**
   * Declared as GridRadioGroup, so the view under custom_rbt_group must be that class or a
   * subclass; any other type fails with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final GridRadioGroup customRbtGroup;

  @NonNull
  public final EditText inputRechargeNum;

  @NonNull
  public final TextView overHint;

  @NonNull
  public final TextView overTotal;

  @NonNull
  public final RadioButton payWayAli;

  @NonNull
  public final RadioButton payWayWechat;

  @NonNull
  public final TextView rechargeAgreement;

  /**
   * The six rechargeNum buttons are held as separate fields; nothing in this class groups them or
   * reads their checked state, so any exclusivity between them comes from the layout itself.
   */
  @NonNull
  public final RadioButton rechargeNum100;

  @NonNull
  public final RadioButton rechargeNum168;

  @NonNull
  public final RadioButton rechargeNum298;

  @NonNull
  public final RadioButton rechargeNum50;

  @NonNull
  public final RadioButton rechargeNum80;

  @NonNull
  public final RadioButton rechargeNumOther;

  @NonNull
  public final RadioGroup rgPayWay;

  @NonNull
  public final TextView tvExpensesRecord;

  /**
   * Private, so objects exist only through bind after every lookup has succeeded; it stores
   * references to views that remain part of the inflated tree.
   */
  private OverSystemActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull TextView buyClass, @NonNull GridRadioGroup customRbtGroup,
      @NonNull EditText inputRechargeNum, @NonNull TextView overHint, @NonNull TextView overTotal,
      @NonNull RadioButton payWayAli, @NonNull RadioButton payWayWechat,
      @NonNull TextView rechargeAgreement, @NonNull RadioButton rechargeNum100,
      @NonNull RadioButton rechargeNum168, @NonNull RadioButton rechargeNum298,
      @NonNull RadioButton rechargeNum50, @NonNull RadioButton rechargeNum80,
      @NonNull RadioButton rechargeNumOther, @NonNull RadioGroup rgPayWay,
      @NonNull TextView tvExpensesRecord) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.buyClass = buyClass;
    this.customRbtGroup = customRbtGroup;
    this.inputRechargeNum = inputRechargeNum;
    this.overHint = overHint;
    this.overTotal = overTotal;
    this.payWayAli = payWayAli;
    this.payWayWechat = payWayWechat;
    this.rechargeAgreement = rechargeAgreement;
    this.rechargeNum100 = rechargeNum100;
    this.rechargeNum168 = rechargeNum168;
    this.rechargeNum298 = rechargeNum298;
    this.rechargeNum50 = rechargeNum50;
    this.rechargeNum80 = rechargeNum80;
    this.rechargeNumOther = rechargeNumOther;
    this.rgPayWay = rgPayWay;
    this.tvExpensesRecord = tvExpensesRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverSystemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverSystemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search and cast the wrong view; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.over_system_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverSystemActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the last id tried, so when several views are missing only the first in this
    // order is reported, e.g. btn_recharge when both it and buy_class are absent.
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.buy_class;
      TextView buyClass = rootView.findViewById(id);
      if (buyClass == null) {
        break missingId;
      }

      id = R.id.custom_rbt_group;
      GridRadioGroup customRbtGroup = rootView.findViewById(id);
      if (customRbtGroup == null) {
        break missingId;
      }

      id = R.id.input_recharge_num;
      EditText inputRechargeNum = rootView.findViewById(id);
      if (inputRechargeNum == null) {
        break missingId;
      }

      id = R.id.over_hint;
      TextView overHint = rootView.findViewById(id);
      if (overHint == null) {
        break missingId;
      }

      id = R.id.over_total;
      TextView overTotal = rootView.findViewById(id);
      if (overTotal == null) {
        break missingId;
      }

      id = R.id.pay_way_ali;
      RadioButton payWayAli = rootView.findViewById(id);
      if (payWayAli == null) {
        break missingId;
      }

      id = R.id.pay_way_wechat;
      RadioButton payWayWechat = rootView.findViewById(id);
      if (payWayWechat == null) {
        break missingId;
      }

      id = R.id.recharge_agreement;
      TextView rechargeAgreement = rootView.findViewById(id);
      if (rechargeAgreement == null) {
        break missingId;
      }

      id = R.id.recharge_num_100;
      RadioButton rechargeNum100 = rootView.findViewById(id);
      if (rechargeNum100 == null) {
        break missingId;
      }

      id = R.id.recharge_num_168;
      RadioButton rechargeNum168 = rootView.findViewById(id);
      if (rechargeNum168 == null) {
        break missingId;
      }

      id = R.id.recharge_num_298;
      RadioButton rechargeNum298 = rootView.findViewById(id);
      if (rechargeNum298 == null) {
        break missingId;
      }

      id = R.id.recharge_num_50;
      RadioButton rechargeNum50 = rootView.findViewById(id);
      if (rechargeNum50 == null) {
        break missingId;
      }

      id = R.id.recharge_num_80;
      RadioButton rechargeNum80 = rootView.findViewById(id);
      if (rechargeNum80 == null) {
        break missingId;
      }

      id = R.id.recharge_num_other;
      RadioButton rechargeNumOther = rootView.findViewById(id);
      if (rechargeNumOther == null) {
        break missingId;
      }

      id = R.id.rg_pay_way;
      RadioGroup rgPayWay = rootView.findViewById(id);
      if (rgPayWay == null) {
        break missingId;
      }

      id = R.id.tv_expenses_record;
      TextView tvExpensesRecord = rootView.findViewById(id);
      if (tvExpensesRecord == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast assumes the layout's root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new OverSystemActivityBinding((LinearLayout) rootView, btnRecharge, buyClass,
          customRbtGroup, inputRechargeNum, overHint, overTotal, payWayAli, payWayWechat,
          rechargeAgreement, rechargeNum100, rechargeNum168, rechargeNum298, rechargeNum50,
          rechargeNum80, rechargeNumOther, rgPayWay, tvExpensesRecord);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
