/*
 * Holds typed references to the 21 required views of the me_fragment layout, whose root is a
 * ConstraintLayout, so callers use fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. bind looks up
 * every view and either returns a fully populated instance or throws, so no field of a returned
 * object is null. getRoot returns that same root so the caller can place the view tree on screen.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;
import com.fenvatec.lib_common.view.SettingBar;

public final class MeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot; it is typed
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with R.id.account as a TextView; the same id is cast to SettingBar in the personal info
   * binding, so each binding casts by its own layout's view type.
   */
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final ImageView currency;

  @NonNull
  public final TextView currencyInfo;

  @NonNull
  public final TextView currencyNum;

  /**
   * A layout guide with no content of its own, yet still required: removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivHasNews;

  @NonNull
  public final ImageView ivInviteFriends;

  @NonNull
  public final ImageView ivShare;

  /**
   * Shares the nick_name id with the personal info layout, where the view is a SettingBar instead
   * of a TextView.
   */
  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout rlInfoCard;

  /**
   * The seven SettingBar fields use the view class from lib_common; they are looked up and cast
   * exactly like the platform widgets.
   */
  @NonNull
  public final SettingBar settingAboutUs;

  @NonNull
  public final SettingBar settingCardPackage;

  @NonNull
  public final SettingBar settingMyNews;

  @NonNull
  public final SettingBar settingOpenClass;

  @NonNull
  public final SettingBar settingSetting;

  @NonNull
  public final SettingBar settingUpdateInfo;

  @NonNull
  public final SettingBar settingVideoManagement;

  /**
   * Called only from bind, after every argument has been checked for null, so the fields need no
   * further checks later.
   */
  private MeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView account,
      @NonNull TextView balance, @NonNull Button btnLogout, @NonNull ImageView currency,
      @NonNull TextView currencyInfo, @NonNull TextView currencyNum, @NonNull Guideline guideline3,
      @NonNull ImageView headImg, @NonNull ImageView ivBuy, @NonNull ImageView ivHasNews,
      @NonNull ImageView ivInviteFriends, @NonNull ImageView ivShare, @NonNull TextView nickName,
      @NonNull RelativeLayout rlInfoCard, @NonNull SettingBar settingAboutUs,
      @NonNull SettingBar settingCardPackage, @NonNull SettingBar settingMyNews,
      @NonNull SettingBar settingOpenClass, @NonNull SettingBar settingSetting,
      @NonNull SettingBar settingUpdateInfo, @NonNull SettingBar settingVideoManagement) {
    // Each argument is stored unchanged; the fields are final and are never reassigned after this
    // point.
    this.rootView = rootView;
    this.account = account;
    this.balance = balance;
    this.btnLogout = btnLogout;
    this.currency = currency;
    this.currencyInfo = currencyInfo;
    this.currencyNum = currencyNum;
    this.guideline3 = guideline3;
    this.headImg = headImg;
    this.ivBuy = ivBuy;
    this.ivHasNews = ivHasNews;
    this.ivInviteFriends = ivInviteFriends;
    this.ivShare = ivShare;
    this.nickName = nickName;
    this.rlInfoCard = rlInfoCard;
    this.settingAboutUs = settingAboutUs;
    this.settingCardPackage = settingCardPackage;
    this.settingMyNews = settingMyNews;
    this.settingOpenClass = settingOpenClass;
    this.settingSetting = settingSetting;
    this.settingUpdateInfo = settingUpdateInfo;
    this.settingVideoManagement = settingVideoManagement;
  }

  /**
   * Returns the same root on every call; the interface return type is narrowed to ConstraintLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere,
   * so the caller must add it itself.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for that
   * container; attaching is done by hand afterwards.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.me_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as a root inflated elsewhere, but the
   * root itself must be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id holds the last id tried, so after a break it names the missing view; when two views are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.account;
      // findViewById searches rootView and all its descendants; if a view with this id has another
      // type, the cast throws ClassCastException instead of reaching the missing-view error.
      TextView account = (TextView) rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = (TextView) rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = (Button) rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.currency;
      ImageView currency = (ImageView) rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_info;
      TextView currencyInfo = (TextView) rootView.findViewById(id);
      if (currencyInfo == null) {
        break missingId;
      }

      id = R.id.currency_num;
      TextView currencyNum = (TextView) rootView.findViewById(id);
      if (currencyNum == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = (ImageView) rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_buy;
      ImageView ivBuy = (ImageView) rootView.findViewById(id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_has_news;
      ImageView ivHasNews = (ImageView) rootView.findViewById(id);
      if (ivHasNews == null) {
        break missingId;
      }

      id = R.id.iv_invite_friends;
      ImageView ivInviteFriends = (ImageView) rootView.findViewById(id);
      if (ivInviteFriends == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = (TextView) rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rl_info_card;
      RelativeLayout rlInfoCard = (RelativeLayout) rootView.findViewById(id);
      if (rlInfoCard == null) {
        break missingId;
      }

      id = R.id.setting_about_us;
      SettingBar settingAboutUs = (SettingBar) rootView.findViewById(id);
      if (settingAboutUs == null) {
        break missingId;
      }

      id = R.id.setting_card_package;
      SettingBar settingCardPackage = (SettingBar) rootView.findViewById(id);
      if (settingCardPackage == null) {
        break missingId;
      }

      id = R.id.setting_my_news;
      SettingBar settingMyNews = (SettingBar) rootView.findViewById(id);
      if (settingMyNews == null) {
        break missingId;
      }

      id = R.id.setting_open_class;
      SettingBar settingOpenClass = (SettingBar) rootView.findViewById(id);
      if (settingOpenClass == null) {
        break missingId;
      }

      id = R.id.setting_setting;
      SettingBar settingSetting = (SettingBar) rootView.findViewById(id);
      if (settingSetting == null) {
        break missingId;
      }

      id = R.id.setting_update_info;
      SettingBar settingUpdateInfo = (SettingBar) rootView.findViewById(id);
      if (settingUpdateInfo == null) {
        break missingId;
      }

      id = R.id.setting_video_management;
      SettingBar settingVideoManagement = (SettingBar) rootView.findViewById(id);
      if (settingVideoManagement == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed; the root cast runs last, so a wrong root type
      // shows up only after every child has been found.
      return new MeFragmentBinding((ConstraintLayout) rootView, account, balance, btnLogout,
          currency, currencyInfo, currencyNum, guideline3, headImg, ivBuy, ivHasNews,
          ivInviteFriends, ivShare, nickName, rlInfoCard, settingAboutUs, settingCardPackage,
          settingMyNews, settingOpenClass, settingSetting, settingUpdateInfo,
          settingVideoManagement);
    }
    // Example: if balance is absent, id still equals R.id.balance, and getResourceName returns a
    // full name of the form package:id/balance for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any caller that handles missing views must catch NullPointerException, because no other
    // exception is used for this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
