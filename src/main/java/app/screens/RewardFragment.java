/*
 * Shows the rewards or account screen: a list whose header card summarises the member profile, a
 * tier-dependent menu whose taps open other activities, and a sliding panel holding a code image
 * that expires after QR_CODE_TIMEOUT. The tier and saved profile are read in onCreateView. Views,
 * adapter, dialogs and timer are set up in onViewCreated, and onResume requests login and pushes a
 * rebuilt menu into the adapter. Separate listener and callback classes handle clicks and network
 * results through the static accessors, which expose private views, dialogs and the timer. One
 * Timer is shared: expandPanel schedules the expiry task on it, and hidePanel, cancelTimer and
 * onDestroy cancel it.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.EditProfileActivity;
import com.braravia.asiamalls.activity.GiveConsentActivity;
import com.braravia.asiamalls.activity.IUNumberViewerActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MembershipInfoActivity;
import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.NeedHelpViewActivity;
import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;
import com.braravia.asiamalls.activity.NotificationViewActivity;
import com.braravia.asiamalls.activity.PointExpiryActivity;
import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.activity.UpgradeNTUCWebViewActivity;
import com.braravia.asiamalls.activity.UsePointActivity;
import com.braravia.asiamalls.model.EdealsItem;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.RewardMenu;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.callbacks2.BaseActivity;
import app.dialog.DualButtonDialog;
import app.dialog.PasswordInputDialog;
import app.dialog.SingleButtonDialog;
import app.dialog.TextInputDialog;
import common.helper.AuthHeaderBuilder;
import app.tracking.SdkUtil;
import app.ui.adapters.RewardMenuAdapter;
import app.util.ApiRequests;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

/**
 * Implements the menu adapter's listener, so both plain row taps and e-deal taps come back to this
 * fragment.
 */
public class RewardFragment extends BaseFragment implements RewardMenuAdapter.OnRewardMenuActionListener {
	/**
	 * Request code for both UsePointActivity launches; onActivityResult acts only on results that
	 * carry it.
	 */
	public static int POINT_REQUEST_CODE = 100;
	/**
	 * Delay in milliseconds before BarcodeRefreshTask runs once expandPanel has scheduled it.
	 */
	public static int QR_CODE_TIMEOUT = 600000;// 10 min
	/**
	 * Replaced in onCreateView by AppUtils.getTransitionPhase. Below 2 gives the rewards menu and
	 * a visible code card; 2 or more gives the account menu and an invisible code card.
	 */
	private int memberTier = 1;

	public SlidingUpPanelLayout slidingPanel;
	private RelativeLayout hideLayout;
	private ImageView codeImage, refreshImage, overlayImage;
	private TextView timerAlertText;
	private RelativeLayout codeLayout;
	private RelativeLayout alertLayout;
	private TextView viewText, dismissText;
	public SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private TextView nameText, headerNameText, descText, pointText, walletText, idText, dateText;
	private TextView basicMultiplierOne, basicMultiplierTwo;
	private TextView cancelText;
	private View headerView;
	private LinearLayout goldLayout, basicLayout, partnerLayout;
	private RelativeLayout cardBackgroundLayout;
	private ProgressBar upgradeProgress;

	private TextInputDialog promoDialog;
	private PasswordInputDialog qrDialog;

	/**
	 * Read from saved storage in onCreateView and replaced through setProfile; while it is null,
	 * bindProfile leaves the header untouched.
	 */
	private Profile profile;
	private RewardMenuAdapter rewardAdapter;
	/**
	 * Rebuilt by every buildMenus call; the adapter only receives it when onResume assigns it.
	 */
	private List<RewardMenu> menus;

	/**
	 * Created in onViewCreated and replaced in expandPanel, because a cancelled java.util.Timer
	 * accepts no new tasks.
	 */
	private Timer timer;

	/**
	 * The arguments bundle is empty; the fragment takes its data from AppUtils and the application
	 * object instead.
	 */
	public static RewardFragment newInstance() {
		Bundle args = new Bundle();
		
		RewardFragment fragment = new RewardFragment();
		fragment.setArguments(args);
		return fragment;
	}

	// Accessors used by the listener and callback classes of this screen
	public static void reloadProfile(RewardFragment fragment) {
		fragment.loadProfile();
	}

	public static TextInputDialog getPromoDialog(RewardFragment fragment) {
		return fragment.promoDialog;
	}

	public static ImageView getCodeImage(RewardFragment fragment) {
		return fragment.codeImage;
	}

	public static void showPasswordError(RewardFragment fragment) {
		fragment.showWrongPasswordDialog();
	}

	public static ImageView getRefreshImage(RewardFragment fragment) {
		return fragment.refreshImage;
	}

	public static TextView getTimerAlertText(RewardFragment fragment) {
		return fragment.timerAlertText;
	}

	public static ImageView getOverlayImage(RewardFragment fragment) {
		return fragment.overlayImage;
	}

	public static SwipeRefreshLayout getRefreshLayout(RewardFragment fragment) {
		return fragment.refreshLayout;
	}

	/**
	 * Drops any pending expiry task; expandPanel creates a fresh Timer before it schedules again.
	 */
	public static void cancelTimer(RewardFragment fragment) {
		fragment.timer.cancel();
	}

	public static void showQrDialog(RewardFragment fragment) {
		fragment.qrDialog.show();
	}

	public static RelativeLayout getAlertLayout(RewardFragment fragment) {
		return fragment.alertLayout;
	}

	public static void showMembershipPage(RewardFragment fragment) {
		fragment.openMembershipPage();
	}

	public static void showPartnerPage(RewardFragment fragment) {
		fragment.openPartnerPage();
	}

	/**
	 * Returns the same profile it stores; the views keep showing the old data until
	 * refreshProfileView runs.
	 */
	public static Profile setProfile(RewardFragment fragment, Profile profile) {
		fragment.profile = profile;
		return profile;
	}

	public static void refreshProfileView(RewardFragment fragment, boolean isFromApi) {
		fragment.bindProfile(isFromApi);
	}

	/**
	 * Posts RefreshRunnable4 to the main thread, so code running off it can reach the views;
	 * getActivity must be non-null at this point.
	 */
	public static void updateOnUiThread(RewardFragment fragment) {
		fragment.getActivity().runOnUiThread(new RefreshRunnable4(fragment));
	}

	public static void openPage(RewardFragment fragment, int viewType) {
		fragment.openPageByType(viewType);
	}

	/**
	 * Left empty; data arrives through onResume, the listeners and loadProfile instead.
	 */
	@Override
	public void loadData() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_new_reward, container, false);

		// The tier must be known before onViewCreated, which builds the menu and sets code card
		// visibility from it.
		memberTier = AppUtils.getTransitionPhase(getContext());

		// May be null when nothing is saved. The toolbar cast that follows requires the host to be
		// a MainActivity, and tiers below 2 get the rewards title instead of "Account".
		profile = AppUtils.getProfile(getContext());

		((MainActivity) getContext())
				.setToolbarTitle(memberTier < 2 ? "AMperkz Rewards" : "Account");

		refreshLayout = view.findViewById(R.id.reward_refresh_layout);
		// Pull-to-refresh goes to a VoucherSwipeRefreshListener bound to this fragment.
		refreshLayout.setOnRefreshListener(new VoucherSwipeRefreshListener(this));

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling discards the scheduled expiry task, so it cannot fire after the fragment is
		// gone.
		timer.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();

		((DataController) getContext().getApplicationContext()).requestLogin(getContext(), new LoginCallback(this));

		// Login is requested with LoginCallback on every resume, then the menu is rebuilt so the
		// current e-deal favourites appear. rewardAdapter already exists because onViewCreated
		// runs before onResume.
		buildMenus();
		rewardAdapter.menus = menus;
		rewardAdapter.notifyDataSetChanged();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Gives menus a value early; the adapter below starts with an empty list and only shows
		// rows after onResume.
		buildMenus();
		timer = new Timer();

		slidingPanel = (SlidingUpPanelLayout) view.findViewById(R.id.profile_slidepanel);
		alertLayout = (RelativeLayout) view.findViewById(R.id.alert_relativelayout);
		listView = (ListView) view.findViewById(R.id.reward_listview);
		TextView alertMessageText = (TextView) view.findViewById(R.id.alert_message_textview);
		viewText = (TextView) view.findViewById(R.id.view_textview);
		dismissText = (TextView) view.findViewById(R.id.dismiss_textview);
		nameText = (TextView) view.findViewById(R.id.name_textview);
		idText = (TextView) view.findViewById(R.id.id_textview);
		dateText = (TextView) view.findViewById(R.id.date_textview);
		cancelText = (TextView) view.findViewById(R.id.cancel_textview);
		hideLayout = (RelativeLayout) view.findViewById(R.id.hide_relativelayout);
		codeImage = (ImageView) view.findViewById(R.id.code_imageview);
		refreshImage = (ImageView) view.findViewById(R.id.refresh_imageview);
		timerAlertText = (TextView) view.findViewById(R.id.timer_alert_textview);
		overlayImage = (ImageView) view.findViewById(R.id.overlay_imageview);

		// The card is inflated against the list and added as a header row, so it scrolls with the
		// menu. addHeaderView is called before setAdapter, which older Android versions require.
		headerView = getLayoutInflater().inflate(R.layout.header_view_reward_card, listView, false);
		headerNameText = (TextView) headerView.findViewById(R.id.name_textview);
		descText = (TextView) headerView.findViewById(R.id.desc_textview);
		pointText = (TextView) headerView.findViewById(R.id.point_textview);
		walletText = (TextView) headerView.findViewById(R.id.wallet_textview);
		goldLayout = (LinearLayout) headerView.findViewById(R.id.gold_linearlayout);
		basicLayout = (LinearLayout) headerView.findViewById(R.id.basic_linearlayout);
		partnerLayout = (LinearLayout) headerView.findViewById(R.id.partner_linearlayout);
		codeLayout = (RelativeLayout) headerView.findViewById(R.id.code_relativelayout);
		upgradeProgress = (ProgressBar) headerView.findViewById(R.id.date_progressbar);
		cardBackgroundLayout = (RelativeLayout) headerView.findViewById(R.id.card_background_relativelayout);
		basicMultiplierOne = (TextView) headerView.findViewById(R.id.basic_point_multiplier_1);
		basicMultiplierTwo = (TextView) headerView.findViewById(R.id.basic_point_multiplier_2);

		rewardAdapter = new RewardMenuAdapter(getContext(), new ArrayList<>(), this);

		listView.addHeaderView(headerView);
		listView.setAdapter(rewardAdapter);

		// The panel moves only through setPanelState calls such as expandPanel and hidePanel,
		// never by dragging.
		slidingPanel.setTouchEnabled(false);

		cancelText.setOnClickListener(new PanelCollapseClickListener(this));
		codeLayout.setOnClickListener(new PrimaryClickListener(this));
		dismissText.setOnClickListener(new HideViewClickListener(this));
		goldLayout.setOnClickListener(new RetryClickListener(this));
		basicLayout.setOnClickListener(new RefreshClickListener(this));
		partnerLayout.setOnClickListener(new ActionClickListener2(this));
		viewText.setOnClickListener(new PointExpiryClickListener(this));
		hideLayout.setOnClickListener(new PanelClickListener(this));

		// Password dialog for the code panel; fetchWithProgress reads its text, and
		// PromoConfirmListener receives its confirmation.
		qrDialog = new PasswordInputDialog(getContext(), new PromoConfirmListener(this));
		// Promo code dialog, opened from the redeem promo code row; ReloadCallback receives its
		// result.
		promoDialog = new TextInputDialog(getContext(), "Enter your promo code", R.mipmap.img_icon_60_promocode,
				new ReloadCallback(this));

		refreshImage.setOnClickListener(new ButtonClickListener(this));

		// Draws the locally saved profile before any network result arrives.
		bindProfile(false);

		// INVISIBLE rather than GONE, so the hidden code card keeps its space in the header.
		if (memberTier >= 2)
			codeLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Builds the user profile request through ApiRequests and attaches a ProfileCallback2 for this
	 * fragment to the returned object.
	 */
	private void loadProfile() {
		h.f_2 observable = ApiRequests.getClient().a(ApiRequests.getUserProfileRequest(getContext()));
		((h.D) observable).a(new ProfileCallback2(this));
	}

	/**
	 * The membership and partner pages both open MembershipInfoActivity and differ only in the
	 * page extra.
	 */
	private void openMembershipPage() {
		Intent intent = new Intent();
		intent.putExtra("page", MembershipInfoActivity.MembershipPage.MEMBERSHIP.toString());
		openActivity(getContext(), MembershipInfoActivity.class, intent);
	}

	private void openPartnerPage() {
		Intent intent = new Intent();
		intent.putExtra("page", MembershipInfoActivity.MembershipPage.PARTNER.toString());
		openActivity(getContext(), MembershipInfoActivity.class, intent);
	}

	/**
	 * Builds 14 rows for tiers below 2 and 9 for tier 2 and up. The application's e-deal
	 * favourites go into the one row built with the true flag, between transaction history and use
	 * points.
	 */
	private void buildMenus() {
		ArrayList<EdealsItem> favourites = ((DataController) context.getApplicationContext()).edealsFavourites;

		menus = new ArrayList<>();
		if (memberTier < 2) {
			menus.add(new RewardMenu(getString(R.string.reward_my_account)));
			menus.add(new RewardMenu(getString(R.string.reward_scan_receipt), R.mipmap.img_icon_receipt));
			menus.add(new RewardMenu(getString(R.string.reward_view_e_voucher), R.mipmap.img_icon_evoucher));
			menus.add(new RewardMenu(getString(R.string.reward_view_my_edeals), R.drawable.ic_deals_gold));
			menus.add(
					new RewardMenu(getString(R.string.reward_view_transaction_history), R.mipmap.img_icon_history));
			menus.add(new RewardMenu(true, favourites));
			menus.add(new RewardMenu(getString(R.string.reward_use_points)));
			menus.add(new RewardMenu(getString(R.string.reward_redeem_e_vouchers), R.mipmap.img_icon_evoucher));
			menus.add(new RewardMenu(getString(R.string.reward_redeem_car_park), R.mipmap.img_icon_pvoucher));
			menus.add(new RewardMenu(getString(R.string.reward_redeem_edeals), R.drawable.ic_deals_gold));
			menus.add(new RewardMenu(getString(R.string.reward_use_cash)));
			menus.add(new RewardMenu(getString(R.string.reward_buy_e_vouchers), R.mipmap.img_icon_evoucher));
			menus.add(new RewardMenu(getString(R.string.reward_use_promo_code)));
			menus.add(
					new RewardMenu(getString(R.string.reward_redeem_promo_code), R.mipmap.icon_24_promocode));
		} else {
			menus.add(new RewardMenu(getString(R.string.reward_my_account_2)));
			menus.add(new RewardMenu(getString(R.string.reward_view_give_consent), R.drawable.ic_give_consent));
			menus.add(new RewardMenu(getString(R.string.reward_view_profile), R.drawable.ic_profile));
			menus.add(new RewardMenu(getString(R.string.reward_view_evouchers), R.mipmap.img_icon_evoucher));
			menus.add(new RewardMenu(getString(R.string.reward_view_iunumber), R.drawable.ic_iunumber));
			menus.add(new RewardMenu(getString(R.string.reward_view_transaction_history_2),
					R.mipmap.img_icon_history));
			menus.add(new RewardMenu(getString(R.string.reward_view_notification), R.drawable.ic_notification));
			menus.add(new RewardMenu(getString(R.string.reward_view_need_help), R.drawable.ic_help));
			menus.add(new RewardMenu(getString(R.string.reward_view_logout), R.drawable.ic_logout));
		}
	}

	/**
	 * Dispatches by comparing the tapped row's title with string resources, so a title must come
	 * from the same resource here and in buildMenus. A row that matches no branch does nothing.
	 * Some branches go through openActivity; others call startActivity and set the enter and exit
	 * animation themselves.
	 */
	@Override
	public void onRewardMenuClicked(RewardMenu item) {
		// Car park and e-voucher redemption share POINT_REQUEST_CODE, so onActivityResult can
		// report the new balance for either.
		if (item.getTitle().contentEquals(getString(R.string.reward_redeem_car_park))) {
			Intent intent = new Intent();
			intent.putExtra("page", UsePointActivity.RedemptionPage.CARPARK.toString());
			openActivityForResult(getContext(), UsePointActivity.class, intent, POINT_REQUEST_CODE);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_redeem_e_vouchers))) {
			Intent intent = new Intent();
			intent.putExtra("page", UsePointActivity.RedemptionPage.EVOUCHER.toString());
			openActivityForResult(getContext(), UsePointActivity.class, intent, POINT_REQUEST_CODE);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_e_voucher)) ||
				item.getTitle().contentEquals(getString(R.string.reward_view_evouchers))) {
			// The e-voucher rows of both tiers open the valid tab.
			Intent intent = new Intent();
			intent.putExtra("page", MyEvoucherActivity.TabType.VALID.toString());
			openActivity(getContext(), MyEvoucherActivity.class, intent);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_buy_e_vouchers))) {
			openActivity(getContext(), BuyVoucherListActivity.class, null);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_check_points_credits_expiry))) {
			openActivity(getContext(), PointExpiryActivity.class, null);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_transaction_history)) ||
				item.getTitle().contentEquals(getString(R.string.reward_view_transaction_history_2))) {
			Intent intent = new Intent();
			intent.putExtra("page", NewTransactionHistoryActivity.PageType.POINT.toString());
			openActivity(getContext(), NewTransactionHistoryActivity.class, intent);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_scan_receipt))) {
			((MainActivity) getContext()).expandSlidingPanel();

		} else if (item.getTitle().contentEquals(getString(R.string.reward_upgrade_to_ntuc))) {
			Intent intent = new Intent();
			intent.putExtra("ntuc_url", profile.getUpgradeNTUCLink());
			openActivity(getContext(), UpgradeNTUCWebViewActivity.class, intent);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_redeem_promo_code))) {
			// Shows the dialog created in onViewCreated; its input is handled by ReloadCallback.
			promoDialog.show();
		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_my_edeals))) {
			// View my edeal
			Intent intent = new Intent();
			// Same activity and tab as e-vouchers, but the voucher_type extra narrows it to
			// e-deals.
			intent.putExtra("page", MyEvoucherActivity.TabType.VALID.toString());
			intent.putExtra("voucher_type", MyEvoucherActivity.VoucherType.EDEAL.toString());
			openActivity(getContext(), MyEvoucherActivity.class, intent);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_redeem_edeals))) {
			// Redeem Edeals
			openActivity(getContext(), RedeemEdealsActivity.class, null);

		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_profile))) {
			startActivity(new Intent(context, EditProfileActivity.class));
			((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_iunumber))) {
			startActivity(new Intent(context, IUNumberViewerActivity.class));
			((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_notification))) {
			startActivity(new Intent(context, NotificationViewActivity.class));
			((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_need_help))) {
			startActivity(new Intent(context, NeedHelpViewActivity.class));
			((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_logout))) {
			// Logout clears the last notification id, the saved profile, the login state and the
			// favourites. It then starts the consent screen with CLEAR_TOP and NEW_TASK and
			// finishes the host activity.
			AppUtils.setLastNotificationId(context, 0);
			AppUtils.saveProfile(context, null);
			((DataController) getContext().getApplicationContext()).loginState = 0;
			((DataController) getContext().getApplicationContext()).clearFavourites();
			Intent intent = new Intent(context, GiveConsentActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			((BaseActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
			((BaseActivity) context).finish();
		} else if (item.getTitle().contentEquals(getString(R.string.reward_view_give_consent))) {
			// Opens a fixed web page through whatever app handles ACTION_VIEW.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://rewards.example/membership")));
		}
	}

	@Override
	public void onEdealsItemClicked(EdealsItem item) {
		// Skips the tap when the fragment is no longer attached to an activity.
		if (getActivity() != null) {
			((BaseActivity) getActivity()).openEdealsRedeem(item);
		}
	}


	private void bindProfile(boolean isFromApi) {
		if (profile == null)
			return;

		// The same formatted balance also feeds the point text below.
		String points = AppUtils.formatInteger(profile.getPointsBalance());

		nameText.setText(AppUtils.getFullName(profile));
		headerNameText.setText(AppUtils.getFullName(profile));
		pointText.setText(points);
		walletText.setText(SdkUtil.getTotalBalance(profile));
		idText.setText(profile.getCardNo());

		// progress towards the 8000 upgrade threshold
		long total = 8000;
		// Example: upgradeAmtRequired 2000 gives processed 6000, and 6000/8000*100 sets the
		// progress to 75; with 8000 required the progress is 0.
		long processed = total - profile.getUpgradeAmtRequired();
		upgradeProgress.setProgress((int) (((double) (processed) / (double) total) * 100));
		dateText.setText("Member since Jan 1 2017");
		dateText.setVisibility(View.GONE);

		// Both tier layouts start hidden, and exactly one of them is shown below.
		goldLayout.setVisibility(View.GONE);
		basicLayout.setVisibility(View.GONE);

		// memberType is compared in lower case, so any casing of gold takes this branch, and every
		// other value takes the basic branch.
		if (profile.getMemberType().toLowerCase().contentEquals("gold")) {
			goldLayout.setVisibility(View.VISIBLE);
			partnerLayout.setVisibility(View.VISIBLE);

			// Fills the maintain template with the amount still required and a value derived from
			// the tier anniversary end date.
			descText.setText(String.format(getString(R.string.membership_maintain),
					String.valueOf(profile.getUpgradeAmtRequired()),
					a.b.k.a.D.d(profile.getTierAnniversaryEndDate())));
			headerView.setBackgroundColor(context.getResources().getColor(R.color.light_pink));

		} else {
			basicLayout.setVisibility(View.VISIBLE);
			partnerLayout.setVisibility(View.VISIBLE);

			descText.setText(
					String.format(getString(R.string.membership_from_basic_to_gold),
							String.valueOf(profile.getUpgradeAmtRequired()),
							a.b.k.a.D.d(profile.getTierAnniversaryEndDate())));
			headerView.setBackgroundColor(context.getResources().getColor(R.color.colorRewardHeaderBg));
			// Only the basic branch sets the red progress tint and the basic card background; the
			// gold branch leaves them as they are.
			upgradeProgress.setProgressTintList(ColorStateList.valueOf(Color.RED));
			cardBackgroundLayout.setBackgroundResource(R.mipmap.img_bg_basic);

			// With at least one partner the second multiplier text shows; with none, or a null
			// partner list, the first shows.
			if (profile.getPartners() != null && profile.getPartners().size() > 0) {
				basicMultiplierOne.setVisibility(View.GONE);
				basicMultiplierTwo.setVisibility(View.VISIBLE);
			} else {
				basicMultiplierOne.setVisibility(View.VISIBLE);
				basicMultiplierTwo.setVisibility(View.GONE);
			}

		}

		// Decides the partner layout last: the VISIBLE set in either branch is overridden here, so
		// the layout shows only when the profile has partners.
		if (profile.getPartners() != null && profile.getPartners().size() > 0)
			partnerLayout.setVisibility(View.VISIBLE);
		else
			partnerLayout.setVisibility(View.GONE);
	}

	/**
	 * A value of 1 opens the valid e-voucher tab; any other value opens the points transaction
	 * history.
	 */
	private void openPageByType(int viewType) {
		if (viewType == 1) {
			Intent intent = new Intent();
			intent.putExtra("page", MyEvoucherActivity.TabType.VALID.toString());
			openActivity(getContext(), MyEvoucherActivity.class, intent);
		} else {
			Intent intent = new Intent();
			intent.putExtra("page", NewTransactionHistoryActivity.PageType.POINT.toString());
			openActivity(getContext(), NewTransactionHistoryActivity.class, intent);
		}
	}


	/**
	 * Sends the code request with an empty first argument and the password typed into qrDialog.
	 * The request goes through AuthHeaderBuilder.withProgress, which is given the loading message
	 * and the host activity, and a BarcodeCallback is attached to the result.
	 */
	public static void fetchWithProgress(RewardFragment fragment) {
		h.f_2 observable = AuthHeaderBuilder
				.withProgress(fragment, R.string.msg_loading_data, (BaseActivity) fragment.getContext())
				.a(ApiRequests.postQrCodeRequest(fragment.getContext(), "",
						fragment.qrDialog.getText()));
		((h.D) observable).a(new BarcodeCallback(fragment));
	}

	/**
	 * Offers Try Again and OK; ScanCallbackListener receives whichever button is pressed.
	 */
	private void showWrongPasswordDialog() {
		DualButtonDialog dialog = new DualButtonDialog(getContext(), "Wrong Password",
				"You have entered invalid password",
				"Try Again", "OK", new ScanCallbackListener(this));
		dialog.show();
	}

	/**
	 * Opens the code panel, hides the overlay and refresh icon, shows the live alert text, then
	 * restarts the expiry countdown.
	 */
	public static void expandPanel(RewardFragment fragment) {
		fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
		fragment.overlayImage.setVisibility(View.GONE);
		fragment.refreshImage.setVisibility(View.GONE);
		fragment.timerAlertText.setText(fragment.getString(R.string.qr_live_alert));

		// restart the countdown after which the QR code expires
		if (fragment.timer != null) {
			fragment.timer.cancel();
			fragment.timer = null;
			fragment.timer = new Timer();
		}

		// BarcodeRefreshTask runs once, QR_CODE_TIMEOUT milliseconds from now, unless the timer is
		// cancelled first.
		fragment.timer.schedule(new BarcodeRefreshTask(fragment), QR_CODE_TIMEOUT);
	}

	/**
	 * Collapses the panel and cancels the pending expiry; the next expandPanel replaces the
	 * cancelled timer.
	 */
	public void hidePanel(View view) {
		slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		timer.cancel();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results from the point redemption launches are handled; every other
		// result is ignored.
		if (requestCode == POINT_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				// With no saved profile, no balance message is shown.
				if (AppUtils.getProfile(getContext()) == null) {

				} else {
					// Shows the message only when pointBalance is present and non-blank; the value
					// is shown to two decimals, so "12.5" becomes "$12.50".
					if (data.hasExtra("pointBalance")
							&& !AppUtils.isBlank(data.getExtras().getString("pointBalance"))) {
						StringBuilder sb = new StringBuilder("Your new Carpark$ Wallet balance is $");
						sb.append(String.format("%.2f", Double.valueOf(data.getExtras().getString("pointBalance"))));

						SingleButtonDialog dialog = new SingleButtonDialog(getContext(), "Conversion Successful",
								sb.toString(), "OK", true, null);
						dialog.show();
					}
				}
			}
		}
	}
}
