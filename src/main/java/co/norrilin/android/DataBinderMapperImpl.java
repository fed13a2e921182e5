/*
 * Turns Android layout resource ids and root-view tags into the matching data-binding classes for
 * the app's layouts. A resource id is first turned into a dense internal id from 1 to 131 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits that id into blocks of 50 and hands it to
 * one of three group methods, each of which checks the root view's tag before building the
 * binding. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * The three tables are filled once in static initializers and are only read afterward.
 */
package co.norrilin.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.databinding.ActivityAboutUsBindingImpl;
import co.norrilin.android.databinding.ActivityAzureAuthBindingImpl;
import co.norrilin.android.databinding.ActivityAzureLogoutBindingImpl;
import co.norrilin.android.databinding.ActivityFeelingTypeBindingImpl;
import co.norrilin.android.databinding.ActivityMultipleMediaPickerV2BindingImpl;
import co.norrilin.android.databinding.ActivityPostBindingImpl;
import co.norrilin.android.databinding.ActivityPostComposerV2BindingImpl;
import co.norrilin.android.databinding.ActivityRecognitionTargetBindingImpl;
import co.norrilin.android.databinding.ActivitySearchBindingImpl;
import co.norrilin.android.databinding.ActivitySelectKeyBehaviorBindingImpl;
import co.norrilin.android.databinding.ActivitySelectSkillsBindingImpl;
import co.norrilin.android.databinding.DialogAddLinkBindingImpl;
import co.norrilin.android.databinding.DialogEmployeeBindingImpl;
import co.norrilin.android.databinding.DialogLoadtoastBindingImpl;
import co.norrilin.android.databinding.DialogPopupQuizBindingImpl;
import co.norrilin.android.databinding.DialogPopupQuizQuestionBindingImpl;
import co.norrilin.android.databinding.DialogPopupQuizStartBindingImpl;
import co.norrilin.android.databinding.DialogPopupQuizSummaryBindingImpl;
import co.norrilin.android.databinding.DialogPulseSurveyBindingImpl;
import co.norrilin.android.databinding.FragmentFeedBindingImpl;
import co.norrilin.android.databinding.FragmentLearningHistoryBindingImpl;
import co.norrilin.android.databinding.FragmentPopupQuizQuestionBindingImpl;
import co.norrilin.android.databinding.FragmentSelectEmployeeForRecognitionBindingImpl;
import co.norrilin.android.databinding.FragmentSelectGroupForRecognitionTargetBindingImpl;
import co.norrilin.android.databinding.FragmentSurveyEndBindingImpl;
import co.norrilin.android.databinding.FragmentSurveyFieldBindingImpl;
import co.norrilin.android.databinding.FragmentSurveyQuestionBindingImpl;
import co.norrilin.android.databinding.FragmentSurveyStartBindingImpl;
import co.norrilin.android.databinding.HomeDropdownBindingImpl;
import co.norrilin.android.databinding.IncludeFabMainMenuBindingImpl;
import co.norrilin.android.databinding.ItemAboutUsValueBindingImpl;
import co.norrilin.android.databinding.ItemGalleryPickerV2BindingImpl;
import co.norrilin.android.databinding.ItemGroupSelectableBindingImpl;
import co.norrilin.android.databinding.ItemHashtagMentionBindingImpl;
import co.norrilin.android.databinding.ItemHeaderCommonBindingImpl;
import co.norrilin.android.databinding.ItemLearningHistoryBindingImpl;
import co.norrilin.android.databinding.ItemLoadingBindingImpl;
import co.norrilin.android.databinding.ItemMainFabBindingImpl;
import co.norrilin.android.databinding.ItemMultipleMediaBindingImpl;
import co.norrilin.android.databinding.ItemPopupQuizOptionBindingImpl;
import co.norrilin.android.databinding.ItemUserMentionBindingImpl;
import co.norrilin.android.databinding.ItemUserSelectedBindingImpl;
import co.norrilin.android.databinding.LayoutBottomHomeNavigationBindingImpl;
import co.norrilin.android.databinding.LayoutChooseLabelBindingImpl;
import co.norrilin.android.databinding.RowEmployeeSelectableBindingImpl;
import co.norrilin.android.databinding.V2ActivityActivationBindingImpl;
import co.norrilin.android.databinding.V2ActivityBootstrapBindingImpl;
import co.norrilin.android.databinding.V2ActivityChangePasswordBindingImpl;
import co.norrilin.android.databinding.V2ActivityConversationBindingImpl;
import co.norrilin.android.databinding.V2ActivityCreatePollBindingImpl;
import co.norrilin.android.databinding.V2ActivityCustomReasonBindingImpl;
import co.norrilin.android.databinding.V2ActivityEditProfileBindingImpl;
import co.norrilin.android.databinding.V2ActivityEmailLoginBindingImpl;
import co.norrilin.android.databinding.V2ActivityFeelingReasonBindingImpl;
import co.norrilin.android.databinding.V2ActivityFeelingStickerBindingImpl;
import co.norrilin.android.databinding.V2ActivityGroupNameBindingImpl;
import co.norrilin.android.databinding.V2ActivityGroupVisibilityBindingImpl;
import co.norrilin.android.databinding.V2ActivityHelpBindingImpl;
import co.norrilin.android.databinding.V2ActivityLearningDetailBindingImpl;
import co.norrilin.android.databinding.V2ActivityListConversationsBindingImpl;
import co.norrilin.android.databinding.V2ActivityLoginBindingImpl;
import co.norrilin.android.databinding.V2ActivityMainBindingImpl;
import co.norrilin.android.databinding.V2ActivityOnBoardBindingImpl;
import co.norrilin.android.databinding.V2ActivityOrganizationNameBindingImpl;
import co.norrilin.android.databinding.V2ActivityRemindOrgNameBindingImpl;
import co.norrilin.android.databinding.V2ActivityResetPasswordBindingImpl;
import co.norrilin.android.databinding.V2ActivitySelectColleagueBindingImpl;
import co.norrilin.android.databinding.V2ActivitySelectGroupBindingImpl;
import co.norrilin.android.databinding.V2ActivityUserProfileBindingImpl;
import co.norrilin.android.databinding.V2ActivityVerificationCodeBindingImpl;
import co.norrilin.android.databinding.V2ActivityVerificationMethodBindingImpl;
import co.norrilin.android.databinding.V2ActivityVerificationPhoneBindingImpl;
import co.norrilin.android.databinding.V2BsdfragmentOptionMenuBindingImpl;
import co.norrilin.android.databinding.V2DialogFragmentBindingImpl;
import co.norrilin.android.databinding.V2FragmentActivitiesBindingImpl;
import co.norrilin.android.databinding.V2FragmentColleaguesBindingImpl;
import co.norrilin.android.databinding.V2FragmentContentOnBoardBindingImpl;
import co.norrilin.android.databinding.V2FragmentGalleryPickerBindingImpl;
import co.norrilin.android.databinding.V2FragmentHomeBindingImpl;
import co.norrilin.android.databinding.V2FragmentLearningBindingImpl;
import co.norrilin.android.databinding.V2FragmentLearningItemBindingImpl;
import co.norrilin.android.databinding.V2FragmentLearningPageBindingImpl;
import co.norrilin.android.databinding.V2FragmentListActivitiesBindingImpl;
import co.norrilin.android.databinding.V2FragmentPicturePickerBindingImpl;
import co.norrilin.android.databinding.V2FragmentSelectGroupBindingImpl;
import co.norrilin.android.databinding.V2FragmentSkillsBindingImpl;
import co.norrilin.android.databinding.V2FragmentUserProfileBindingImpl;
import co.norrilin.android.databinding.V2FragmentValuesBindingImpl;
import co.norrilin.android.databinding.V2FragmentVideoPickerBindingImpl;
import co.norrilin.android.databinding.V2HomeFragmentBindingImpl;
import co.norrilin.android.databinding.V2IncludeFabMainMenuBindingImpl;
import co.norrilin.android.databinding.V2ItemActivitiesBindingImpl;
import co.norrilin.android.databinding.V2ItemActivityBindingImpl;
import co.norrilin.android.databinding.V2ItemAuthMethodBindingImpl;
import co.norrilin.android.databinding.V2ItemColleagueBindingImpl;
import co.norrilin.android.databinding.V2ItemConversationBindingImpl;
import co.norrilin.android.databinding.V2ItemConversationEmptyBindingImpl;
import co.norrilin.android.databinding.V2ItemConversationMessageLeftBindingImpl;
import co.norrilin.android.databinding.V2ItemConversationMessageRightBindingImpl;
import co.norrilin.android.databinding.V2ItemEmptyBindingImpl;
import co.norrilin.android.databinding.V2ItemEmptyListActivitiesBindingImpl;
import co.norrilin.android.databinding.V2ItemEmptyListColleagueBindingImpl;
import co.norrilin.android.databinding.V2ItemFeelingReasonBindingImpl;
import co.norrilin.android.databinding.V2ItemFeelingStickerBindingImpl;
import co.norrilin.android.databinding.V2ItemFeelingTypeBindingImpl;
import co.norrilin.android.databinding.V2ItemGroupBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightAttachmentBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightEmptyBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightLinkBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightMultipleBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightPhotoBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightPollBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightPostBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightRecognitionBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightRecognitionGroupBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightUnknownBindingImpl;
import co.norrilin.android.databinding.V2ItemHighlightVideoBindingImpl;
import co.norrilin.android.databinding.V2ItemHomeBindingImpl;
import co.norrilin.android.databinding.V2ItemKeyBehaviourBindingImpl;
import co.norrilin.android.databinding.V2ItemLabelBindingImpl;
import co.norrilin.android.databinding.V2ItemLearningBindingImpl;
import co.norrilin.android.databinding.V2ItemLoadMoreBindingImpl;
import co.norrilin.android.databinding.V2ItemLoadingBindingImpl;
import co.norrilin.android.databinding.V2ItemMissionBindingImpl;
import co.norrilin.android.databinding.V2ItemParentValuesBindingImpl;
import co.norrilin.android.databinding.V2ItemPhoneBindingImpl;
import co.norrilin.android.databinding.V2ItemPollOptionBindingImpl;
import co.norrilin.android.databinding.V2ItemSkillsBindingImpl;
import co.norrilin.android.databinding.V2ItemSkillsEmptyBindingImpl;
import co.norrilin.android.databinding.V2ItemUserBindingImpl;
import co.norrilin.android.databinding.V2ItemValuesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper subclass with no instance state, so every result depends only on the
 * arguments and the static tables. Adding a layout means changing four places that must agree: a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the group method chosen by (id
 * - 1) / 50, and a tag entry in InnerLayoutIdLookup. The ids follow the alphabetical order of the
 * layout names, so inserting a layout in the middle of that order renumbers everything after it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYAZUREAUTH = 2;

  private static final int LAYOUT_ACTIVITYAZURELOGOUT = 3;

  private static final int LAYOUT_ACTIVITYFEELINGTYPE = 4;

  private static final int LAYOUT_ACTIVITYMULTIPLEMEDIAPICKERV2 = 5;

  private static final int LAYOUT_ACTIVITYPOST = 6;

  private static final int LAYOUT_ACTIVITYPOSTCOMPOSERV2 = 7;

  private static final int LAYOUT_ACTIVITYRECOGNITIONTARGET = 8;

  private static final int LAYOUT_ACTIVITYSEARCH = 9;

  private static final int LAYOUT_ACTIVITYSELECTKEYBEHAVIOR = 10;

  /**
   * Id 11 is the one layout whose binding is built from a View array. It is the only case in the
   * View[] overload of getDataBinder, and the single-view path wraps its view in a one-element
   * array.
   */
  private static final int LAYOUT_ACTIVITYSELECTSKILLS = 11;

  private static final int LAYOUT_DIALOGADDLINK = 12;

  private static final int LAYOUT_DIALOGEMPLOYEE = 13;

  private static final int LAYOUT_DIALOGLOADTOAST = 14;

  private static final int LAYOUT_DIALOGPOPUPQUIZ = 15;

  private static final int LAYOUT_DIALOGPOPUPQUIZQUESTION = 16;

  private static final int LAYOUT_DIALOGPOPUPQUIZSTART = 17;

  private static final int LAYOUT_DIALOGPOPUPQUIZSUMMARY = 18;

  private static final int LAYOUT_DIALOGPULSESURVEY = 19;

  private static final int LAYOUT_FRAGMENTFEED = 20;

  private static final int LAYOUT_FRAGMENTLEARNINGHISTORY = 21;

  private static final int LAYOUT_FRAGMENTPOPUPQUIZQUESTION = 22;

  private static final int LAYOUT_FRAGMENTSELECTEMPLOYEEFORRECOGNITION = 23;

  private static final int LAYOUT_FRAGMENTSELECTGROUPFORRECOGNITIONTARGET = 24;

  private static final int LAYOUT_FRAGMENTSURVEYEND = 25;

  private static final int LAYOUT_FRAGMENTSURVEYFIELD = 26;

  private static final int LAYOUT_FRAGMENTSURVEYQUESTION = 27;

  private static final int LAYOUT_FRAGMENTSURVEYSTART = 28;

  private static final int LAYOUT_HOMEDROPDOWN = 29;

  private static final int LAYOUT_INCLUDEFABMAINMENU = 30;

  private static final int LAYOUT_ITEMABOUTUSVALUE = 31;

  private static final int LAYOUT_ITEMGALLERYPICKERV2 = 32;

  private static final int LAYOUT_ITEMGROUPSELECTABLE = 33;

  private static final int LAYOUT_ITEMHASHTAGMENTION = 34;

  private static final int LAYOUT_ITEMHEADERCOMMON = 35;

  private static final int LAYOUT_ITEMLEARNINGHISTORY = 36;

  private static final int LAYOUT_ITEMLOADING = 37;

  private static final int LAYOUT_ITEMMAINFAB = 38;

  private static final int LAYOUT_ITEMMULTIPLEMEDIA = 39;

  private static final int LAYOUT_ITEMPOPUPQUIZOPTION = 40;

  private static final int LAYOUT_ITEMUSERMENTION = 41;

  private static final int LAYOUT_ITEMUSERSELECTED = 42;

  private static final int LAYOUT_LAYOUTBOTTOMHOMENAVIGATION = 43;

  private static final int LAYOUT_LAYOUTCHOOSELABEL = 44;

  private static final int LAYOUT_ROWEMPLOYEESELECTABLE = 45;

  private static final int LAYOUT_V2ACTIVITYACTIVATION = 46;

  private static final int LAYOUT_V2ACTIVITYBOOTSTRAP = 47;

  private static final int LAYOUT_V2ACTIVITYCHANGEPASSWORD = 48;

  private static final int LAYOUT_V2ACTIVITYCONVERSATION = 49;

  /**
   * Id 50 closes the first block: (50 - 1) / 50 = 0, so createBindingForFirstGroup must hold its
   * case.
   */
  private static final int LAYOUT_V2ACTIVITYCREATEPOLL = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, which routes it to
   * createBindingForSecondGroup even though it directly follows 50.
   */
  private static final int LAYOUT_V2ACTIVITYCUSTOMREASON = 51;

  private static final int LAYOUT_V2ACTIVITYEDITPROFILE = 52;

  private static final int LAYOUT_V2ACTIVITYEMAILLOGIN = 53;

  private static final int LAYOUT_V2ACTIVITYFEELINGREASON = 54;

  private static final int LAYOUT_V2ACTIVITYFEELINGSTICKER = 55;

  private static final int LAYOUT_V2ACTIVITYGROUPNAME = 56;

  private static final int LAYOUT_V2ACTIVITYGROUPVISIBILITY = 57;

  private static final int LAYOUT_V2ACTIVITYHELP = 58;

  private static final int LAYOUT_V2ACTIVITYLEARNINGDETAIL = 59;

  private static final int LAYOUT_V2ACTIVITYLISTCONVERSATIONS = 60;

  private static final int LAYOUT_V2ACTIVITYLOGIN = 61;

  private static final int LAYOUT_V2ACTIVITYMAIN = 62;

  private static final int LAYOUT_V2ACTIVITYONBOARD = 63;

  private static final int LAYOUT_V2ACTIVITYORGANIZATIONNAME = 64;

  private static final int LAYOUT_V2ACTIVITYREMINDORGNAME = 65;

  private static final int LAYOUT_V2ACTIVITYRESETPASSWORD = 66;

  private static final int LAYOUT_V2ACTIVITYSELECTCOLLEAGUE = 67;

  private static final int LAYOUT_V2ACTIVITYSELECTGROUP = 68;

  private static final int LAYOUT_V2ACTIVITYUSERPROFILE = 69;

  private static final int LAYOUT_V2ACTIVITYVERIFICATIONCODE = 70;

  private static final int LAYOUT_V2ACTIVITYVERIFICATIONMETHOD = 71;

  private static final int LAYOUT_V2ACTIVITYVERIFICATIONPHONE = 72;

  private static final int LAYOUT_V2BSDFRAGMENTOPTIONMENU = 73;

  private static final int LAYOUT_V2DIALOGFRAGMENT = 74;

  private static final int LAYOUT_V2FRAGMENTACTIVITIES = 75;

  private static final int LAYOUT_V2FRAGMENTCOLLEAGUES = 76;

  private static final int LAYOUT_V2FRAGMENTCONTENTONBOARD = 77;

  private static final int LAYOUT_V2FRAGMENTGALLERYPICKER = 78;

  private static final int LAYOUT_V2FRAGMENTHOME = 79;

  private static final int LAYOUT_V2FRAGMENTLEARNING = 80;

  private static final int LAYOUT_V2FRAGMENTLEARNINGITEM = 81;

  private static final int LAYOUT_V2FRAGMENTLEARNINGPAGE = 82;

  private static final int LAYOUT_V2FRAGMENTLISTACTIVITIES = 83;

  private static final int LAYOUT_V2FRAGMENTPICTUREPICKER = 84;

  private static final int LAYOUT_V2FRAGMENTSELECTGROUP = 85;

  private static final int LAYOUT_V2FRAGMENTSKILLS = 86;

  private static final int LAYOUT_V2FRAGMENTUSERPROFILE = 87;

  private static final int LAYOUT_V2FRAGMENTVALUES = 88;

  private static final int LAYOUT_V2FRAGMENTVIDEOPICKER = 89;

  private static final int LAYOUT_V2HOMEFRAGMENT = 90;

  private static final int LAYOUT_V2INCLUDEFABMAINMENU = 91;

  private static final int LAYOUT_V2ITEMACTIVITIES = 92;

  private static final int LAYOUT_V2ITEMACTIVITY = 93;

  private static final int LAYOUT_V2ITEMAUTHMETHOD = 94;

  private static final int LAYOUT_V2ITEMCOLLEAGUE = 95;

  private static final int LAYOUT_V2ITEMCONVERSATION = 96;

  private static final int LAYOUT_V2ITEMCONVERSATIONEMPTY = 97;

  private static final int LAYOUT_V2ITEMCONVERSATIONMESSAGELEFT = 98;

  private static final int LAYOUT_V2ITEMCONVERSATIONMESSAGERIGHT = 99;

  /**
   * Id 100 is the last id of the second block, since (100 - 1) / 50 = 1, while 101 gives 2.
   */
  private static final int LAYOUT_V2ITEMEMPTY = 100;

  /**
   * First id of the third block, handled by createBindingForThirdGroup.
   */
  private static final int LAYOUT_V2ITEMEMPTYLISTACTIVITIES = 101;

  private static final int LAYOUT_V2ITEMEMPTYLISTCOLLEAGUE = 102;

  private static final int LAYOUT_V2ITEMFEELINGREASON = 103;

  private static final int LAYOUT_V2ITEMFEELINGSTICKER = 104;

  private static final int LAYOUT_V2ITEMFEELINGTYPE = 105;

  private static final int LAYOUT_V2ITEMGROUP = 106;

  private static final int LAYOUT_V2ITEMHIGHLIGHTATTACHMENT = 107;

  private static final int LAYOUT_V2ITEMHIGHLIGHTEMPTY = 108;

  private static final int LAYOUT_V2ITEMHIGHLIGHTLINK = 109;

  private static final int LAYOUT_V2ITEMHIGHLIGHTMULTIPLE = 110;

  private static final int LAYOUT_V2ITEMHIGHLIGHTPHOTO = 111;

  private static final int LAYOUT_V2ITEMHIGHLIGHTPOLL = 112;

  private static final int LAYOUT_V2ITEMHIGHLIGHTPOST = 113;

  private static final int LAYOUT_V2ITEMHIGHLIGHTRECOGNITION = 114;

  private static final int LAYOUT_V2ITEMHIGHLIGHTRECOGNITIONGROUP = 115;

  private static final int LAYOUT_V2ITEMHIGHLIGHTUNKNOWN = 116;

  private static final int LAYOUT_V2ITEMHIGHLIGHTVIDEO = 117;

  private static final int LAYOUT_V2ITEMHOME = 118;

  private static final int LAYOUT_V2ITEMKEYBEHAVIOUR = 119;

  private static final int LAYOUT_V2ITEMLABEL = 120;

  private static final int LAYOUT_V2ITEMLEARNING = 121;

  private static final int LAYOUT_V2ITEMLOADMORE = 122;

  private static final int LAYOUT_V2ITEMLOADING = 123;

  private static final int LAYOUT_V2ITEMMISSION = 124;

  private static final int LAYOUT_V2ITEMPARENTVALUES = 125;

  private static final int LAYOUT_V2ITEMPHONE = 126;

  private static final int LAYOUT_V2ITEMPOLLOPTION = 127;

  private static final int LAYOUT_V2ITEMSKILLS = 128;

  private static final int LAYOUT_V2ITEMSKILLSEMPTY = 129;

  private static final int LAYOUT_V2ITEMUSER = 130;

  /**
   * Highest internal id. The SparseIntArray and the HashMap below are both sized for these 131
   * entries. A new id 132 would still fall in the third block, since (132 - 1) / 50 = 2, but id
   * 151 would give 3, and getDataBinder has no branch for 3.
   */
  private static final int LAYOUT_V2ITEMVALUES = 131;

  /**
   * Keyed by resource id (R.layout values) and valued by the LAYOUT_ constants. The capacity of
   * 131 matches the number of puts below, so the backing arrays take every entry without growing.
   * A resource id that was never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(131);

  static {
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted itself. Each resource id must appear only once, since a second put with the same key
    // replaces the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_azure_auth, LAYOUT_ACTIVITYAZUREAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_azure_logout, LAYOUT_ACTIVITYAZURELOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_feeling_type, LAYOUT_ACTIVITYFEELINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_multiple_media_picker_v2, LAYOUT_ACTIVITYMULTIPLEMEDIAPICKERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_post, LAYOUT_ACTIVITYPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_post_composer_v2, LAYOUT_ACTIVITYPOSTCOMPOSERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_recognition_target, LAYOUT_ACTIVITYRECOGNITIONTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_select_key_behavior, LAYOUT_ACTIVITYSELECTKEYBEHAVIOR);
    // This layout maps to 11. getDataBinder sends that id to the first group, where the single
    // view is wrapped into an array for this binding's constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.activity_select_skills, LAYOUT_ACTIVITYSELECTSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.dialog_add_link, LAYOUT_DIALOGADDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.dialog_employee, LAYOUT_DIALOGEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.dialog_loadtoast, LAYOUT_DIALOGLOADTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.dialog_popup_quiz, LAYOUT_DIALOGPOPUPQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.dialog_popup_quiz_question, LAYOUT_DIALOGPOPUPQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.dialog_popup_quiz_start, LAYOUT_DIALOGPOPUPQUIZSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.dialog_popup_quiz_summary, LAYOUT_DIALOGPOPUPQUIZSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.dialog_pulse_survey, LAYOUT_DIALOGPULSESURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_learning_history, LAYOUT_FRAGMENTLEARNINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_popup_quiz_question, LAYOUT_FRAGMENTPOPUPQUIZQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_select_employee_for_recognition, LAYOUT_FRAGMENTSELECTEMPLOYEEFORRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_select_group_for_recognition_target, LAYOUT_FRAGMENTSELECTGROUPFORRECOGNITIONTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_survey_end, LAYOUT_FRAGMENTSURVEYEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_survey_field, LAYOUT_FRAGMENTSURVEYFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_survey_question, LAYOUT_FRAGMENTSURVEYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.fragment_survey_start, LAYOUT_FRAGMENTSURVEYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.home_dropdown, LAYOUT_HOMEDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.include_fab_main_menu, LAYOUT_INCLUDEFABMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_about_us_value, LAYOUT_ITEMABOUTUSVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_gallery_picker_v2, LAYOUT_ITEMGALLERYPICKERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_group_selectable, LAYOUT_ITEMGROUPSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_hashtag_mention, LAYOUT_ITEMHASHTAGMENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_header_common, LAYOUT_ITEMHEADERCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_learning_history, LAYOUT_ITEMLEARNINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_main_fab, LAYOUT_ITEMMAINFAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_multiple_media, LAYOUT_ITEMMULTIPLEMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_popup_quiz_option, LAYOUT_ITEMPOPUPQUIZOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_user_mention, LAYOUT_ITEMUSERMENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.item_user_selected, LAYOUT_ITEMUSERSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.layout_bottom_home_navigation, LAYOUT_LAYOUTBOTTOMHOMENAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.layout_choose_label, LAYOUT_LAYOUTCHOOSELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.row_employee_selectable, LAYOUT_ROWEMPLOYEESELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_activation, LAYOUT_V2ACTIVITYACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_bootstrap, LAYOUT_V2ACTIVITYBOOTSTRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_change_password, LAYOUT_V2ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_conversation, LAYOUT_V2ACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_create_poll, LAYOUT_V2ACTIVITYCREATEPOLL);
    // From here the internal ids pass 50, so the layouts that follow dispatch to the second group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_custom_reason, LAYOUT_V2ACTIVITYCUSTOMREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_edit_profile, LAYOUT_V2ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_email_login, LAYOUT_V2ACTIVITYEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_feeling_reason, LAYOUT_V2ACTIVITYFEELINGREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_feeling_sticker, LAYOUT_V2ACTIVITYFEELINGSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_group_name, LAYOUT_V2ACTIVITYGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_group_visibility, LAYOUT_V2ACTIVITYGROUPVISIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_help, LAYOUT_V2ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_learning_detail, LAYOUT_V2ACTIVITYLEARNINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_list_conversations, LAYOUT_V2ACTIVITYLISTCONVERSATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_login, LAYOUT_V2ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_main, LAYOUT_V2ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_on_board, LAYOUT_V2ACTIVITYONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_organization_name, LAYOUT_V2ACTIVITYORGANIZATIONNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_remind_org_name, LAYOUT_V2ACTIVITYREMINDORGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_reset_password, LAYOUT_V2ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_select_colleague, LAYOUT_V2ACTIVITYSELECTCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_select_group, LAYOUT_V2ACTIVITYSELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_user_profile, LAYOUT_V2ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_verification_code, LAYOUT_V2ACTIVITYVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_verification_method, LAYOUT_V2ACTIVITYVERIFICATIONMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_activity_verification_phone, LAYOUT_V2ACTIVITYVERIFICATIONPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_bsdfragment_option_menu, LAYOUT_V2BSDFRAGMENTOPTIONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_dialog_fragment, LAYOUT_V2DIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_activities, LAYOUT_V2FRAGMENTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_colleagues, LAYOUT_V2FRAGMENTCOLLEAGUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_content_on_board, LAYOUT_V2FRAGMENTCONTENTONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_gallery_picker, LAYOUT_V2FRAGMENTGALLERYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_home, LAYOUT_V2FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_learning, LAYOUT_V2FRAGMENTLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_learning_item, LAYOUT_V2FRAGMENTLEARNINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_learning_page, LAYOUT_V2FRAGMENTLEARNINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_list_activities, LAYOUT_V2FRAGMENTLISTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_picture_picker, LAYOUT_V2FRAGMENTPICTUREPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_select_group, LAYOUT_V2FRAGMENTSELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_skills, LAYOUT_V2FRAGMENTSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_user_profile, LAYOUT_V2FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_values, LAYOUT_V2FRAGMENTVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_fragment_video_picker, LAYOUT_V2FRAGMENTVIDEOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_home_fragment, LAYOUT_V2HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_include_fab_main_menu, LAYOUT_V2INCLUDEFABMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_activities, LAYOUT_V2ITEMACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_activity, LAYOUT_V2ITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_auth_method, LAYOUT_V2ITEMAUTHMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_colleague, LAYOUT_V2ITEMCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_conversation, LAYOUT_V2ITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_conversation_empty, LAYOUT_V2ITEMCONVERSATIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_conversation_message_left, LAYOUT_V2ITEMCONVERSATIONMESSAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_conversation_message_right, LAYOUT_V2ITEMCONVERSATIONMESSAGERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_empty, LAYOUT_V2ITEMEMPTY);
    // Internal ids from 101 upward fall into the third group.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_empty_list_activities, LAYOUT_V2ITEMEMPTYLISTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_empty_list_colleague, LAYOUT_V2ITEMEMPTYLISTCOLLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_feeling_reason, LAYOUT_V2ITEMFEELINGREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_feeling_sticker, LAYOUT_V2ITEMFEELINGSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_feeling_type, LAYOUT_V2ITEMFEELINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_group, LAYOUT_V2ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_attachment, LAYOUT_V2ITEMHIGHLIGHTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_empty, LAYOUT_V2ITEMHIGHLIGHTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_link, LAYOUT_V2ITEMHIGHLIGHTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_multiple, LAYOUT_V2ITEMHIGHLIGHTMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_photo, LAYOUT_V2ITEMHIGHLIGHTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_poll, LAYOUT_V2ITEMHIGHLIGHTPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_post, LAYOUT_V2ITEMHIGHLIGHTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_recognition, LAYOUT_V2ITEMHIGHLIGHTRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_recognition_group, LAYOUT_V2ITEMHIGHLIGHTRECOGNITIONGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_unknown, LAYOUT_V2ITEMHIGHLIGHTUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_video, LAYOUT_V2ITEMHIGHLIGHTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_home, LAYOUT_V2ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_key_behaviour, LAYOUT_V2ITEMKEYBEHAVIOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_label, LAYOUT_V2ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_learning, LAYOUT_V2ITEMLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_load_more, LAYOUT_V2ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_loading, LAYOUT_V2ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_mission, LAYOUT_V2ITEMMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_parent_values, LAYOUT_V2ITEMPARENTVALUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_phone, LAYOUT_V2ITEMPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_poll_option, LAYOUT_V2ITEMPOLLOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_skills, LAYOUT_V2ITEMSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_skills_empty, LAYOUT_V2ITEMSKILLSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_user, LAYOUT_V2ITEMUSER);
    // Last mapping, id 131. After this static block finishes, the table is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(co.norrilin.culture.pegadaian.R.layout.v2_item_values, LAYOUT_V2ITEMVALUES);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag string for
   * its layout. Any other tag, including a non-String object, ends in IllegalArgumentException
   * rather than null. component and view are handed to the binding constructor without any check
   * here.
   */
  private final ViewDataBinding createBindingForFirstGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // getDataBinder's division has already confined internalId to 1 to 50, and every value in that
    // range has a case below.
    switch(internalId) {
      // Id 1, the lowest: (1 - 1) / 50 = 0. equals is called on the literal, so any tag object can
      // be compared, and a String tag for another layout, such as "layout/activity_post_0", is
      // rejected.
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // Reached for every tag that is not this exact string, including a non-String tag. String
        // concatenation prints the offending value in the message.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      // Id 2. A view with the right layout id but another layout's tag ends in the throw below,
      // never in null.
      case  LAYOUT_ACTIVITYAZUREAUTH: {
        if ("layout/activity_azure_auth_0".equals(tag)) {
          return new ActivityAzureAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_azure_auth is invalid. Received: " + tag);
      }
      // Id 3. The tag must match this layout's string character for character, including case and
      // the trailing suffix.
      case  LAYOUT_ACTIVITYAZURELOGOUT: {
        if ("layout/activity_azure_logout_0".equals(tag)) {
          return new ActivityAzureLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_azure_logout is invalid. Received: " + tag);
      }
      // Id 4. The tag test runs before the constructor, so a rejected view never gets a binding
      // object.
      case  LAYOUT_ACTIVITYFEELINGTYPE: {
        if ("layout/activity_feeling_type_0".equals(tag)) {
          return new ActivityFeelingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feeling_type is invalid. Received: " + tag);
      }
      // Id 5. The tag keeps the layout's lowercase file name, while the class name is its
      // camel-case form.
      case  LAYOUT_ACTIVITYMULTIPLEMEDIAPICKERV2: {
        if ("layout/activity_multiple_media_picker_v2_0".equals(tag)) {
          return new ActivityMultipleMediaPickerV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multiple_media_picker_v2 is invalid. Received: " + tag);
      }
      // Id 6: (6 - 1) / 50 = 0, first block.
      case  LAYOUT_ACTIVITYPOST: {
        if ("layout/activity_post_0".equals(tag)) {
          return new ActivityPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
      }
      // Id 7. The tags for ids 6 and 7 share the start "layout/activity_post", but equals compares
      // whole strings, so neither case accepts the other's tag.
      case  LAYOUT_ACTIVITYPOSTCOMPOSERV2: {
        if ("layout/activity_post_composer_v2_0".equals(tag)) {
          return new ActivityPostComposerV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_composer_v2 is invalid. Received: " + tag);
      }
      // Id 8. component is passed through unchanged, with no null check in this method.
      case  LAYOUT_ACTIVITYRECOGNITIONTARGET: {
        if ("layout/activity_recognition_target_0".equals(tag)) {
          return new ActivityRecognitionTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recognition_target is invalid. Received: " + tag);
      }
      // Id 9. The view given to the constructor is the same root whose tag getDataBinder read.
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      // Id 10, the last single-view case before the one that needs a View array.
      case  LAYOUT_ACTIVITYSELECTKEYBEHAVIOR: {
        if ("layout/activity_select_key_behavior_0".equals(tag)) {
          return new ActivitySelectKeyBehaviorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_key_behavior is invalid. Received: " + tag);
      }
      // Id 11, the only case that builds its binding from a View array. The lone view is wrapped
      // as new View[]{view}, the same constructor the View[] overload of getDataBinder uses for
      // this layout.
      case  LAYOUT_ACTIVITYSELECTSKILLS: {
        if ("layout/activity_select_skills_0".equals(tag)) {
          return new ActivitySelectSkillsBindingImpl(component, new View[]{view});
        }
        // Same message as the View[] overload's throw for this layout, so either path reports a
        // bad tag the same way.
        throw new IllegalArgumentException("The tag for activity_select_skills is invalid. Received: " + tag);
      }
      // Id 12, the first of the dialog layouts, still in block 0 since (12 - 1) / 50 = 0.
      case  LAYOUT_DIALOGADDLINK: {
        if ("layout/dialog_add_link_0".equals(tag)) {
          return new DialogAddLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + tag);
      }
      // Id 13. A null tag never reaches here, because getDataBinder throws for it first.
      case  LAYOUT_DIALOGEMPLOYEE: {
        if ("layout/dialog_employee_0".equals(tag)) {
          return new DialogEmployeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_employee is invalid. Received: " + tag);
      }
      // Id 14. The layout name and tag spell "loadtoast" as one word, and the binding class
      // follows it as Loadtoast.
      case  LAYOUT_DIALOGLOADTOAST: {
        if ("layout/dialog_loadtoast_0".equals(tag)) {
          return new DialogLoadtoastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loadtoast is invalid. Received: " + tag);
      }
      // Id 15. The tags for ids 15 to 18 all begin with "layout/dialog_popup_quiz", and each case
      // matches only its own full string.
      case  LAYOUT_DIALOGPOPUPQUIZ: {
        if ("layout/dialog_popup_quiz_0".equals(tag)) {
          return new DialogPopupQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_quiz is invalid. Received: " + tag);
      }
      // Id 16. Its tag differs from the tag of id 22 only in the first word after "layout/", so a
      // fragment view passed with this dialog's layout id throws.
      case  LAYOUT_DIALOGPOPUPQUIZQUESTION: {
        if ("layout/dialog_popup_quiz_question_0".equals(tag)) {
          return new DialogPopupQuizQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_quiz_question is invalid. Received: " + tag);
      }
      // Id 17: (17 - 1) / 50 = 0. No case falls through to the next one, because every block ends
      // in a return or a throw.
      case  LAYOUT_DIALOGPOPUPQUIZSTART: {
        if ("layout/dialog_popup_quiz_start_0".equals(tag)) {
          return new DialogPopupQuizStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_quiz_start is invalid. Received: " + tag);
      }
      // Id 18, the last of the four popup quiz dialog layouts.
      case  LAYOUT_DIALOGPOPUPQUIZSUMMARY: {
        if ("layout/dialog_popup_quiz_summary_0".equals(tag)) {
          return new DialogPopupQuizSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_quiz_summary is invalid. Received: " + tag);
      }
      // Id 19, the last dialog layout before the fragment layouts that start at 20.
      case  LAYOUT_DIALOGPULSESURVEY: {
        if ("layout/dialog_pulse_survey_0".equals(tag)) {
          return new DialogPulseSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pulse_survey is invalid. Received: " + tag);
      }
      // Id 20: (20 - 1) / 50 = 0, first block.
      case  LAYOUT_FRAGMENTFEED: {
        if ("layout/fragment_feed_0".equals(tag)) {
          return new FragmentFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
      }
      // Id 21. It shares part of its name with item_learning_history at id 36, but each case
      // checks only its own tag.
      case  LAYOUT_FRAGMENTLEARNINGHISTORY: {
        if ("layout/fragment_learning_history_0".equals(tag)) {
          return new FragmentLearningHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_learning_history is invalid. Received: " + tag);
      }
      // Id 22. See id 16 for the nearly identical dialog tag.
      case  LAYOUT_FRAGMENTPOPUPQUIZQUESTION: {
        if ("layout/fragment_popup_quiz_question_0".equals(tag)) {
          return new FragmentPopupQuizQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_popup_quiz_question is invalid. Received: " + tag);
      }
      // Id 23. Even the longest tags in this block are compared by full String.equals, with no
      // prefix matching.
      case  LAYOUT_FRAGMENTSELECTEMPLOYEEFORRECOGNITION: {
        if ("layout/fragment_select_employee_for_recognition_0".equals(tag)) {
          return new FragmentSelectEmployeeForRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_employee_for_recognition is invalid. Received: " + tag);
      }
      // Id 24. Its tag ends in "_target_0", while the tag of id 23 ends in "_recognition_0". Both
      // are checked in full.
      case  LAYOUT_FRAGMENTSELECTGROUPFORRECOGNITIONTARGET: {
        if ("layout/fragment_select_group_for_recognition_target_0".equals(tag)) {
          return new FragmentSelectGroupForRecognitionTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_group_for_recognition_target is invalid. Received: " + tag);
      }
      // Id 25. Ids 25 to 28 are the survey fragment layouts, and all of them are in block 0.
      case  LAYOUT_FRAGMENTSURVEYEND: {
        if ("layout/fragment_survey_end_0".equals(tag)) {
          return new FragmentSurveyEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_end is invalid. Received: " + tag);
      }
      // Id 26: (26 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTSURVEYFIELD: {
        if ("layout/fragment_survey_field_0".equals(tag)) {
          return new FragmentSurveyFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_field is invalid. Received: " + tag);
      }
      // Id 27: (27 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTSURVEYQUESTION: {
        if ("layout/fragment_survey_question_0".equals(tag)) {
          return new FragmentSurveyQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_question is invalid. Received: " + tag);
      }
      // Id 28, the last survey fragment. The survey ids follow the alphabetical order of the
      // layout names, like the rest of the table.
      case  LAYOUT_FRAGMENTSURVEYSTART: {
        if ("layout/fragment_survey_start_0".equals(tag)) {
          return new FragmentSurveyStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_survey_start is invalid. Received: " + tag);
      }
      // Id 29. Unlike most names here it has no activity, dialog, fragment or item prefix, yet it
      // is handled the same way.
      case  LAYOUT_HOMEDROPDOWN: {
        if ("layout/home_dropdown_0".equals(tag)) {
          return new HomeDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_dropdown is invalid. Received: " + tag);
      }
      // Id 30. This is a separate layout from v2_include_fab_main_menu at id 91, with a different
      // tag and a different binding class.
      case  LAYOUT_INCLUDEFABMAINMENU: {
        if ("layout/include_fab_main_menu_0".equals(tag)) {
          return new IncludeFabMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_fab_main_menu is invalid. Received: " + tag);
      }
      // Id 31, the first of the item layouts, which run from 31 to 42.
      case  LAYOUT_ITEMABOUTUSVALUE: {
        if ("layout/item_about_us_value_0".equals(tag)) {
          return new ItemAboutUsValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_us_value is invalid. Received: " + tag);
      }
      // Id 32: (32 - 1) / 50 = 0.
      case  LAYOUT_ITEMGALLERYPICKERV2: {
        if ("layout/item_gallery_picker_v2_0".equals(tag)) {
          return new ItemGalleryPickerV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_picker_v2 is invalid. Received: " + tag);
      }
      // Id 33: (33 - 1) / 50 = 0.
      case  LAYOUT_ITEMGROUPSELECTABLE: {
        if ("layout/item_group_selectable_0".equals(tag)) {
          return new ItemGroupSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_selectable is invalid. Received: " + tag);
      }
      // Id 34, an item layout in block 0.
      case  LAYOUT_ITEMHASHTAGMENTION: {
        if ("layout/item_hashtag_mention_0".equals(tag)) {
          return new ItemHashtagMentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hashtag_mention is invalid. Received: " + tag);
      }
      // Id 35: (35 - 1) / 50 = 0.
      case  LAYOUT_ITEMHEADERCOMMON: {
        if ("layout/item_header_common_0".equals(tag)) {
          return new ItemHeaderCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_common is invalid. Received: " + tag);
      }
      // Id 36. See id 21 for the fragment layout with a related name.
      case  LAYOUT_ITEMLEARNINGHISTORY: {
        if ("layout/item_learning_history_0".equals(tag)) {
          return new ItemLearningHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_learning_history is invalid. Received: " + tag);
      }
      // Id 37. The item layout v2_item_loading at id 123 is separate and is handled in the third
      // block.
      case  LAYOUT_ITEMLOADING: {
        if ("layout/item_loading_0".equals(tag)) {
          return new ItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
      }
      // Id 38: (38 - 1) / 50 = 0.
      case  LAYOUT_ITEMMAINFAB: {
        if ("layout/item_main_fab_0".equals(tag)) {
          return new ItemMainFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_fab is invalid. Received: " + tag);
      }
      // Id 39: (39 - 1) / 50 = 0.
      case  LAYOUT_ITEMMULTIPLEMEDIA: {
        if ("layout/item_multiple_media_0".equals(tag)) {
          return new ItemMultipleMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_multiple_media is invalid. Received: " + tag);
      }
      // Id 40: (40 - 1) / 50 = 0.
      case  LAYOUT_ITEMPOPUPQUIZOPTION: {
        if ("layout/item_popup_quiz_option_0".equals(tag)) {
          return new ItemPopupQuizOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popup_quiz_option is invalid. Received: " + tag);
      }
      // Id 41. The user-mention and hashtag-mention item layouts (ids 41 and 34) have separate
      // tags and bindings.
      case  LAYOUT_ITEMUSERMENTION: {
        if ("layout/item_user_mention_0".equals(tag)) {
          return new ItemUserMentionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_mention is invalid. Received: " + tag);
      }
      // Id 42, the last item layout without the v2 prefix.
      case  LAYOUT_ITEMUSERSELECTED: {
        if ("layout/item_user_selected_0".equals(tag)) {
          return new ItemUserSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_selected is invalid. Received: " + tag);
      }
      // Id 43. "LAYOUT" appears twice in the constant name because the layout file name itself
      // starts with "layout_".
      case  LAYOUT_LAYOUTBOTTOMHOMENAVIGATION: {
        if ("layout/layout_bottom_home_navigation_0".equals(tag)) {
          return new LayoutBottomHomeNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_home_navigation is invalid. Received: " + tag);
      }
      // Id 44: (44 - 1) / 50 = 0.
      case  LAYOUT_LAYOUTCHOOSELABEL: {
        if ("layout/layout_choose_label_0".equals(tag)) {
          return new LayoutChooseLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choose_label is invalid. Received: " + tag);
      }
      // Id 45, the only layout here whose name starts with "row_".
      case  LAYOUT_ROWEMPLOYEESELECTABLE: {
        if ("layout/row_employee_selectable_0".equals(tag)) {
          return new RowEmployeeSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_employee_selectable is invalid. Received: " + tag);
      }
      // Id 46, the first v2 layout, still in block 0 since (46 - 1) / 50 = 0.
      case  LAYOUT_V2ACTIVITYACTIVATION: {
        if ("layout/v2_activity_activation_0".equals(tag)) {
          return new V2ActivityActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_activation is invalid. Received: " + tag);
      }
      // Id 47: (47 - 1) / 50 = 0.
      case  LAYOUT_V2ACTIVITYBOOTSTRAP: {
        if ("layout/v2_activity_bootstrap_0".equals(tag)) {
          return new V2ActivityBootstrapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_bootstrap is invalid. Received: " + tag);
      }
      // Id 48. The reset password layout at id 66 is separate and lives in the second block.
      case  LAYOUT_V2ACTIVITYCHANGEPASSWORD: {
        if ("layout/v2_activity_change_password_0".equals(tag)) {
          return new V2ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_change_password is invalid. Received: " + tag);
      }
      // Id 49: (49 - 1) / 50 = 0.
      case  LAYOUT_V2ACTIVITYCONVERSATION: {
        if ("layout/v2_activity_conversation_0".equals(tag)) {
          return new V2ActivityConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_conversation is invalid. Received: " + tag);
      }
      // Id 50, the last case here. Id 51 moves to createBindingForSecondGroup.
      case  LAYOUT_V2ACTIVITYCREATEPOLL: {
        if ("layout/v2_activity_create_poll_0".equals(tag)) {
          return new V2ActivityCreatePollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_create_poll is invalid. Received: " + tag);
      }
    }
    // The switch has no default, and every case returns or throws. Control reaches this line only
    // for an id with no case in this block, and getDataBinder passes that null on.
    return null;
  }

  /**
   * Covers internal ids 51 to 100, the ones for which (id - 1) / 50 = 1, with the same
   * tag-before-construct rule as the first group. An id from another block passed here matches no
   * case and returns null.
   */
  private final ViewDataBinding createBindingForSecondGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only values from 51 to 100 arrive here when called through getDataBinder.
    switch(internalId) {
      // Id 51: (51 - 1) / 50 = 1. This first case of the second block sits here even though id 50
      // is in the first method.
      case  LAYOUT_V2ACTIVITYCUSTOMREASON: {
        if ("layout/v2_activity_custom_reason_0".equals(tag)) {
          return new V2ActivityCustomReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_custom_reason is invalid. Received: " + tag);
      }
      // Id 52. On a rejected tag, the message names both this layout and the tag that was
      // received.
      case  LAYOUT_V2ACTIVITYEDITPROFILE: {
        if ("layout/v2_activity_edit_profile_0".equals(tag)) {
          return new V2ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_edit_profile is invalid. Received: " + tag);
      }
      // Id 53. Like every case, the literal is the layout name with "layout/" in front and "_0"
      // after it.
      case  LAYOUT_V2ACTIVITYEMAILLOGIN: {
        if ("layout/v2_activity_email_login_0".equals(tag)) {
          return new V2ActivityEmailLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_email_login is invalid. Received: " + tag);
      }
      // Id 54. This is separate from the item layout v2_item_feeling_reason at id 103.
      case  LAYOUT_V2ACTIVITYFEELINGREASON: {
        if ("layout/v2_activity_feeling_reason_0".equals(tag)) {
          return new V2ActivityFeelingReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_feeling_reason is invalid. Received: " + tag);
      }
      // Id 55. This is separate from id 104, v2_item_feeling_sticker.
      case  LAYOUT_V2ACTIVITYFEELINGSTICKER: {
        if ("layout/v2_activity_feeling_sticker_0".equals(tag)) {
          return new V2ActivityFeelingStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_feeling_sticker is invalid. Received: " + tag);
      }
      // Id 56: (56 - 1) / 50 = 1.
      case  LAYOUT_V2ACTIVITYGROUPNAME: {
        if ("layout/v2_activity_group_name_0".equals(tag)) {
          return new V2ActivityGroupNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_group_name is invalid. Received: " + tag);
      }
      // Id 57: (57 - 1) / 50 = 1.
      case  LAYOUT_V2ACTIVITYGROUPVISIBILITY: {
        if ("layout/v2_activity_group_visibility_0".equals(tag)) {
          return new V2ActivityGroupVisibilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_group_visibility is invalid. Received: " + tag);
      }
      // Id 58, a v2 activity layout in block 1.
      case  LAYOUT_V2ACTIVITYHELP: {
        if ("layout/v2_activity_help_0".equals(tag)) {
          return new V2ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_help is invalid. Received: " + tag);
      }
      // Id 59: (59 - 1) / 50 = 1.
      case  LAYOUT_V2ACTIVITYLEARNINGDETAIL: {
        if ("layout/v2_activity_learning_detail_0".equals(tag)) {
          return new V2ActivityLearningDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_learning_detail is invalid. Received: " + tag);
      }
      // Id 60: (60 - 1) / 50 = 1.
      case  LAYOUT_V2ACTIVITYLISTCONVERSATIONS: {
        if ("layout/v2_activity_list_conversations_0".equals(tag)) {
          return new V2ActivityListConversationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_list_conversations is invalid. Received: " + tag);
      }
      // Id 61. The tag of id 53 also contains "login", but equals compares the full string, so
      // each view reaches only its own case.
      case  LAYOUT_V2ACTIVITYLOGIN: {
        if ("layout/v2_activity_login_0".equals(tag)) {
          return new V2ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_login is invalid. Received: " + tag);
      }
      // Id 62: (62 - 1) / 50 = 1.
      case  LAYOUT_V2ACTIVITYMAIN: {
        if ("layout/v2_activity_main_0".equals(tag)) {
          return new V2ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_main is invalid. Received: " + tag);
      }
      // Id 63. This differs from id 77, the onboarding content fragment, in both tag and binding.
      case  LAYOUT_V2ACTIVITYONBOARD: {
        if ("layout/v2_activity_on_board_0".equals(tag)) {
          return new V2ActivityOnBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_on_board is invalid. Received: " + tag);
      }
      // Id 64: (64 - 1) / 50 = 1.
      case  LAYOUT_V2ACTIVITYORGANIZATIONNAME: {
        if ("layout/v2_activity_organization_name_0".equals(tag)) {
          return new V2ActivityOrganizationNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_organization_name is invalid. Received: " + tag);
      }
      // Id 65. Its tag spells the name as "remind_org_name", not the "organization_name" form used
      // by id 64.
      case  LAYOUT_V2ACTIVITYREMINDORGNAME: {
        if ("layout/v2_activity_remind_org_name_0".equals(tag)) {
          return new V2ActivityRemindOrgNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_remind_org_name is invalid. Received: " + tag);
      }
      // Id 66. The change password layout at id 48 is separate and is handled in the first block.
      case  LAYOUT_V2ACTIVITYRESETPASSWORD: {
        if ("layout/v2_activity_reset_password_0".equals(tag)) {
          return new V2ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_reset_password is invalid. Received: " + tag);
      }
      // Id 67: (67 - 1) / 50 = 1.
      case  LAYOUT_V2ACTIVITYSELECTCOLLEAGUE: {
        if ("layout/v2_activity_select_colleague_0".equals(tag)) {
          return new V2ActivitySelectColleagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_select_colleague is invalid. Received: " + tag);
      }
      // Id 68. This is separate from id 85, v2_fragment_select_group, whose tag differs.
      case  LAYOUT_V2ACTIVITYSELECTGROUP: {
        if ("layout/v2_activity_select_group_0".equals(tag)) {
          return new V2ActivitySelectGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_select_group is invalid. Received: " + tag);
      }
      // Id 69. Id 87 is the fragment layout with a matching name and its own tag.
      case  LAYOUT_V2ACTIVITYUSERPROFILE: {
        if ("layout/v2_activity_user_profile_0".equals(tag)) {
          return new V2ActivityUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_user_profile is invalid. Received: " + tag);
      }
      // Id 70: (70 - 1) / 50 = 1. Ids 70 to 72 share the start "layout/v2_activity_verification_"
      // and differ only after it.
      case  LAYOUT_V2ACTIVITYVERIFICATIONCODE: {
        if ("layout/v2_activity_verification_code_0".equals(tag)) {
          return new V2ActivityVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_verification_code is invalid. Received: " + tag);
      }
      // Id 71: (71 - 1) / 50 = 1.
      case  LAYOUT_V2ACTIVITYVERIFICATIONMETHOD: {
        if ("layout/v2_activity_verification_method_0".equals(tag)) {
          return new V2ActivityVerificationMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_verification_method is invalid. Received: " + tag);
      }
      // Id 72, the last v2 activity layout in the table.
      case  LAYOUT_V2ACTIVITYVERIFICATIONPHONE: {
        if ("layout/v2_activity_verification_phone_0".equals(tag)) {
          return new V2ActivityVerificationPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_activity_verification_phone is invalid. Received: " + tag);
      }
      // Id 73. "bsdfragment" is used as it stands in the layout name, the tag and the class name.
      case  LAYOUT_V2BSDFRAGMENTOPTIONMENU: {
        if ("layout/v2_bsdfragment_option_menu_0".equals(tag)) {
          return new V2BsdfragmentOptionMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_bsdfragment_option_menu is invalid. Received: " + tag);
      }
      // Id 74: (74 - 1) / 50 = 1.
      case  LAYOUT_V2DIALOGFRAGMENT: {
        if ("layout/v2_dialog_fragment_0".equals(tag)) {
          return new V2DialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 75. The v2_fragment layouts run from 75 to 89.
      case  LAYOUT_V2FRAGMENTACTIVITIES: {
        if ("layout/v2_fragment_activities_0".equals(tag)) {
          return new V2FragmentActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_activities is invalid. Received: " + tag);
      }
      // Id 76: (76 - 1) / 50 = 1.
      case  LAYOUT_V2FRAGMENTCOLLEAGUES: {
        if ("layout/v2_fragment_colleagues_0".equals(tag)) {
          return new V2FragmentColleaguesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_colleagues is invalid. Received: " + tag);
      }
      // Id 77. See id 63 for the activity layout with a similar name.
      case  LAYOUT_V2FRAGMENTCONTENTONBOARD: {
        if ("layout/v2_fragment_content_on_board_0".equals(tag)) {
          return new V2FragmentContentOnBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_content_on_board is invalid. Received: " + tag);
      }
      // Id 78. Ids 84 and 89 are the other picker fragments, each with its own tag.
      case  LAYOUT_V2FRAGMENTGALLERYPICKER: {
        if ("layout/v2_fragment_gallery_picker_0".equals(tag)) {
          return new V2FragmentGalleryPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_gallery_picker is invalid. Received: " + tag);
      }
      // Id 79. v2_home_fragment at id 90 is a different layout, with the same words in another
      // order and its own tag.
      case  LAYOUT_V2FRAGMENTHOME: {
        if ("layout/v2_fragment_home_0".equals(tag)) {
          return new V2FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_home is invalid. Received: " + tag);
      }
      // Id 80. Ids 80 to 82 share the start "layout/v2_fragment_learning", and full-string equals
      // keeps them apart.
      case  LAYOUT_V2FRAGMENTLEARNING: {
        if ("layout/v2_fragment_learning_0".equals(tag)) {
          return new V2FragmentLearningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_learning is invalid. Received: " + tag);
      }
      // Id 81: (81 - 1) / 50 = 1.
      case  LAYOUT_V2FRAGMENTLEARNINGITEM: {
        if ("layout/v2_fragment_learning_item_0".equals(tag)) {
          return new V2FragmentLearningItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_learning_item is invalid. Received: " + tag);
      }
      // Id 82: (82 - 1) / 50 = 1.
      case  LAYOUT_V2FRAGMENTLEARNINGPAGE: {
        if ("layout/v2_fragment_learning_page_0".equals(tag)) {
          return new V2FragmentLearningPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_learning_page is invalid. Received: " + tag);
      }
      // Id 83: (83 - 1) / 50 = 1.
      case  LAYOUT_V2FRAGMENTLISTACTIVITIES: {
        if ("layout/v2_fragment_list_activities_0".equals(tag)) {
          return new V2FragmentListActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_list_activities is invalid. Received: " + tag);
      }
      // Id 84: (84 - 1) / 50 = 1.
      case  LAYOUT_V2FRAGMENTPICTUREPICKER: {
        if ("layout/v2_fragment_picture_picker_0".equals(tag)) {
          return new V2FragmentPicturePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_picture_picker is invalid. Received: " + tag);
      }
      // Id 85. See id 68 for the activity layout with a matching name.
      case  LAYOUT_V2FRAGMENTSELECTGROUP: {
        if ("layout/v2_fragment_select_group_0".equals(tag)) {
          return new V2FragmentSelectGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_select_group is invalid. Received: " + tag);
      }
      // Id 86: (86 - 1) / 50 = 1.
      case  LAYOUT_V2FRAGMENTSKILLS: {
        if ("layout/v2_fragment_skills_0".equals(tag)) {
          return new V2FragmentSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_skills is invalid. Received: " + tag);
      }
      // Id 87: (87 - 1) / 50 = 1.
      case  LAYOUT_V2FRAGMENTUSERPROFILE: {
        if ("layout/v2_fragment_user_profile_0".equals(tag)) {
          return new V2FragmentUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_user_profile is invalid. Received: " + tag);
      }
      // Id 88: (88 - 1) / 50 = 1.
      case  LAYOUT_V2FRAGMENTVALUES: {
        if ("layout/v2_fragment_values_0".equals(tag)) {
          return new V2FragmentValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_values is invalid. Received: " + tag);
      }
      // Id 89, the last of the v2_fragment layouts.
      case  LAYOUT_V2FRAGMENTVIDEOPICKER: {
        if ("layout/v2_fragment_video_picker_0".equals(tag)) {
          return new V2FragmentVideoPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_fragment_video_picker is invalid. Received: " + tag);
      }
      // Id 90. See id 79 for the layout with the same words in another order.
      case  LAYOUT_V2HOMEFRAGMENT: {
        if ("layout/v2_home_fragment_0".equals(tag)) {
          return new V2HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_home_fragment is invalid. Received: " + tag);
      }
      // Id 91. See id 30 for the layout of the same name without the v2 prefix.
      case  LAYOUT_V2INCLUDEFABMAINMENU: {
        if ("layout/v2_include_fab_main_menu_0".equals(tag)) {
          return new V2IncludeFabMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_include_fab_main_menu is invalid. Received: " + tag);
      }
      // Id 92. "activities" sorts before "activity" because 'i' comes before 'y', so this layout
      // gets 92 and the next one 93.
      case  LAYOUT_V2ITEMACTIVITIES: {
        if ("layout/v2_item_activities_0".equals(tag)) {
          return new V2ItemActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_activities is invalid. Received: " + tag);
      }
      // Id 93: (93 - 1) / 50 = 1.
      case  LAYOUT_V2ITEMACTIVITY: {
        if ("layout/v2_item_activity_0".equals(tag)) {
          return new V2ItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_activity is invalid. Received: " + tag);
      }
      // Id 94: (94 - 1) / 50 = 1.
      case  LAYOUT_V2ITEMAUTHMETHOD: {
        if ("layout/v2_item_auth_method_0".equals(tag)) {
          return new V2ItemAuthMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_auth_method is invalid. Received: " + tag);
      }
      // Id 95: (95 - 1) / 50 = 1.
      case  LAYOUT_V2ITEMCOLLEAGUE: {
        if ("layout/v2_item_colleague_0".equals(tag)) {
          return new V2ItemColleagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_colleague is invalid. Received: " + tag);
      }
      // Id 96. Ids 96 to 99 are conversation item layouts, all in the second block.
      case  LAYOUT_V2ITEMCONVERSATION: {
        if ("layout/v2_item_conversation_0".equals(tag)) {
          return new V2ItemConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_conversation is invalid. Received: " + tag);
      }
      // Id 97: (97 - 1) / 50 = 1.
      case  LAYOUT_V2ITEMCONVERSATIONEMPTY: {
        if ("layout/v2_item_conversation_empty_0".equals(tag)) {
          return new V2ItemConversationEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_conversation_empty is invalid. Received: " + tag);
      }
      // Id 98. The left and right message layouts have separate tags and separate bindings.
      case  LAYOUT_V2ITEMCONVERSATIONMESSAGELEFT: {
        if ("layout/v2_item_conversation_message_left_0".equals(tag)) {
          return new V2ItemConversationMessageLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_conversation_message_left is invalid. Received: " + tag);
      }
      // Id 99: (99 - 1) / 50 = 1.
      case  LAYOUT_V2ITEMCONVERSATIONMESSAGERIGHT: {
        if ("layout/v2_item_conversation_message_right_0".equals(tag)) {
          return new V2ItemConversationMessageRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_conversation_message_right is invalid. Received: " + tag);
      }
      // Id 100, the highest id handled here: (100 - 1) / 50 = 1, while 101 gives 2.
      case  LAYOUT_V2ITEMEMPTY: {
        if ("layout/v2_item_empty_0".equals(tag)) {
          return new V2ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_empty is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 51 to 100 with no case, which the current table does not produce,
    // or for an id from another block.
    return null;
  }

  /**
   * Covers internal ids 101 to 131. Its range is shorter than 50 because the table ends at 131,
   * which leaves ids 132 to 150 before a fourth block would be needed.
   */
  private final ViewDataBinding createBindingForThirdGroup(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only values from 101 to 131 arrive here when called through getDataBinder.
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, the first case of the third block.
      case  LAYOUT_V2ITEMEMPTYLISTACTIVITIES: {
        if ("layout/v2_item_empty_list_activities_0".equals(tag)) {
          return new V2ItemEmptyListActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_empty_list_activities is invalid. Received: " + tag);
      }
      // Id 102: (102 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMEMPTYLISTCOLLEAGUE: {
        if ("layout/v2_item_empty_list_colleague_0".equals(tag)) {
          return new V2ItemEmptyListColleagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_empty_list_colleague is invalid. Received: " + tag);
      }
      // Id 103. See id 54 for the activity layout with a matching name.
      case  LAYOUT_V2ITEMFEELINGREASON: {
        if ("layout/v2_item_feeling_reason_0".equals(tag)) {
          return new V2ItemFeelingReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_feeling_reason is invalid. Received: " + tag);
      }
      // Id 104. See id 55 for the activity layout with a matching name.
      case  LAYOUT_V2ITEMFEELINGSTICKER: {
        if ("layout/v2_item_feeling_sticker_0".equals(tag)) {
          return new V2ItemFeelingStickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_feeling_sticker is invalid. Received: " + tag);
      }
      // Id 105. The activity layout activity_feeling_type at id 4 is separate and is handled in
      // the first block.
      case  LAYOUT_V2ITEMFEELINGTYPE: {
        if ("layout/v2_item_feeling_type_0".equals(tag)) {
          return new V2ItemFeelingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_feeling_type is invalid. Received: " + tag);
      }
      // Id 106: (106 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMGROUP: {
        if ("layout/v2_item_group_0".equals(tag)) {
          return new V2ItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_group is invalid. Received: " + tag);
      }
      // Id 107. Ids 107 to 117 are the highlight item layouts, all in this block.
      case  LAYOUT_V2ITEMHIGHLIGHTATTACHMENT: {
        if ("layout/v2_item_highlight_attachment_0".equals(tag)) {
          return new V2ItemHighlightAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_attachment is invalid. Received: " + tag);
      }
      // Id 108: (108 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMHIGHLIGHTEMPTY: {
        if ("layout/v2_item_highlight_empty_0".equals(tag)) {
          return new V2ItemHighlightEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_empty is invalid. Received: " + tag);
      }
      // Id 109: (109 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMHIGHLIGHTLINK: {
        if ("layout/v2_item_highlight_link_0".equals(tag)) {
          return new V2ItemHighlightLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_link is invalid. Received: " + tag);
      }
      // Id 110: (110 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMHIGHLIGHTMULTIPLE: {
        if ("layout/v2_item_highlight_multiple_0".equals(tag)) {
          return new V2ItemHighlightMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_multiple is invalid. Received: " + tag);
      }
      // Id 111: (111 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMHIGHLIGHTPHOTO: {
        if ("layout/v2_item_highlight_photo_0".equals(tag)) {
          return new V2ItemHighlightPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_photo is invalid. Received: " + tag);
      }
      // Id 112. The poll option item at id 127 has its own tag.
      case  LAYOUT_V2ITEMHIGHLIGHTPOLL: {
        if ("layout/v2_item_highlight_poll_0".equals(tag)) {
          return new V2ItemHighlightPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_poll is invalid. Received: " + tag);
      }
      // Id 113: (113 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMHIGHLIGHTPOST: {
        if ("layout/v2_item_highlight_post_0".equals(tag)) {
          return new V2ItemHighlightPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_post is invalid. Received: " + tag);
      }
      // Id 114. Its tag and the tag of id 115 differ only by "_group" before the suffix, and
      // full-string equals keeps them apart.
      case  LAYOUT_V2ITEMHIGHLIGHTRECOGNITION: {
        if ("layout/v2_item_highlight_recognition_0".equals(tag)) {
          return new V2ItemHighlightRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_recognition is invalid. Received: " + tag);
      }
      // Id 115: (115 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMHIGHLIGHTRECOGNITIONGROUP: {
        if ("layout/v2_item_highlight_recognition_group_0".equals(tag)) {
          return new V2ItemHighlightRecognitionGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_recognition_group is invalid. Received: " + tag);
      }
      // Id 116. Despite its name, it is matched by its own exact tag like any other layout.
      // Nothing in this mapper uses it as a fallback.
      case  LAYOUT_V2ITEMHIGHLIGHTUNKNOWN: {
        if ("layout/v2_item_highlight_unknown_0".equals(tag)) {
          return new V2ItemHighlightUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_unknown is invalid. Received: " + tag);
      }
      // Id 117, the last highlight layout.
      case  LAYOUT_V2ITEMHIGHLIGHTVIDEO: {
        if ("layout/v2_item_highlight_video_0".equals(tag)) {
          return new V2ItemHighlightVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_highlight_video is invalid. Received: " + tag);
      }
      // Id 118: (118 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMHOME: {
        if ("layout/v2_item_home_0".equals(tag)) {
          return new V2ItemHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_home is invalid. Received: " + tag);
      }
      // Id 119. This tag spells "behaviour" while the layout at id 10 spells "behavior", so each
      // spelling must stay exactly as written.
      case  LAYOUT_V2ITEMKEYBEHAVIOUR: {
        if ("layout/v2_item_key_behaviour_0".equals(tag)) {
          return new V2ItemKeyBehaviourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_key_behaviour is invalid. Received: " + tag);
      }
      // Id 120: (120 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMLABEL: {
        if ("layout/v2_item_label_0".equals(tag)) {
          return new V2ItemLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_label is invalid. Received: " + tag);
      }
      // Id 121: (121 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMLEARNING: {
        if ("layout/v2_item_learning_0".equals(tag)) {
          return new V2ItemLearningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_learning is invalid. Received: " + tag);
      }
      // Id 122. The load-more and loading item layouts (122 and 123) have separate tags.
      case  LAYOUT_V2ITEMLOADMORE: {
        if ("layout/v2_item_load_more_0".equals(tag)) {
          return new V2ItemLoadMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_load_more is invalid. Received: " + tag);
      }
      // Id 123. See id 37 for the layout of the same name without the v2 prefix.
      case  LAYOUT_V2ITEMLOADING: {
        if ("layout/v2_item_loading_0".equals(tag)) {
          return new V2ItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_loading is invalid. Received: " + tag);
      }
      // Id 124: (124 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMMISSION: {
        if ("layout/v2_item_mission_0".equals(tag)) {
          return new V2ItemMissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_mission is invalid. Received: " + tag);
      }
      // Id 125: (125 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMPARENTVALUES: {
        if ("layout/v2_item_parent_values_0".equals(tag)) {
          return new V2ItemParentValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_parent_values is invalid. Received: " + tag);
      }
      // Id 126: (126 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMPHONE: {
        if ("layout/v2_item_phone_0".equals(tag)) {
          return new V2ItemPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_phone is invalid. Received: " + tag);
      }
      // Id 127: (127 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMPOLLOPTION: {
        if ("layout/v2_item_poll_option_0".equals(tag)) {
          return new V2ItemPollOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_poll_option is invalid. Received: " + tag);
      }
      // Id 128. The empty-skills item at id 129 has its own tag and binding.
      case  LAYOUT_V2ITEMSKILLS: {
        if ("layout/v2_item_skills_0".equals(tag)) {
          return new V2ItemSkillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_skills is invalid. Received: " + tag);
      }
      // Id 129: (129 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMSKILLSEMPTY: {
        if ("layout/v2_item_skills_empty_0".equals(tag)) {
          return new V2ItemSkillsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_skills_empty is invalid. Received: " + tag);
      }
      // Id 130: (130 - 1) / 50 = 2.
      case  LAYOUT_V2ITEMUSER: {
        if ("layout/v2_item_user_0".equals(tag)) {
          return new V2ItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_user is invalid. Received: " + tag);
      }
      // Id 131, the highest internal id and the last case in the mapper.
      case  LAYOUT_V2ITEMVALUES: {
        if ("layout/v2_item_values_0".equals(tag)) {
          return new V2ItemValuesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v2_item_values is invalid. Received: " + tag);
      }
    }
    // As in the other group methods, this is reached only when the id matches no case in this
    // block.
    return null;
  }

  /**
   * Resolves a binding for one inflated root view. The resource id is turned into an internal id,
   * and an unknown layout returns null without touching the view. For a known layout, the root
   * must carry a tag, and the internal id picks one of three group methods by integer division.
   * Example: R.layout.v2_item_user maps to 130, (130 - 1) / 50 = 2, so createBindingForThirdGroup
   * builds V2ItemUserBindingImpl when the tag is "layout/v2_item_user_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get with one argument returns 0 for a resource id that was never put, which
    // is why no internal id uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is between 1 and 131, so this test only separates known layouts from
    // unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of other layouts are never
      // inspected here.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException, while a present but wrong tag throws
      // IllegalArgumentException inside the group methods, so the two failures can be told apart
      // by type.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are dispatched in groups of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return createBindingForFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return createBindingForSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 131: (101 - 1) / 50 = 2 and (131 - 1) / 50 = 2. There is no case 3, so an
        // internal id of 151 or more would skip every branch and return null.
        case 2: {
          return createBindingForThirdGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means the layout id is not in this mapper's table. A known layout never reaches
    // this line, because each group method returns a binding or throws for it.
    return null;
  }

  /**
   * Variant for layouts whose root inflates to several views. Only activity_select_skills is
   * handled, and any other layout, known or unknown, returns null. The tag is taken from the first
   * view alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before the lookup, so a null or empty array returns null instead of failing on
    // views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, where 0 means an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, and tags on later elements play no part. A null element at
      // index 0 fails here with a NullPointerException, since getTag is called on it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, not on the block number, since only one case exists.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSELECTSKILLS: {
          if ("layout/activity_select_skills_0".equals(tag)) {
            // The whole array is passed on, unlike the single-view path, which wraps one view.
            return new ActivitySelectSkillsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for activity_select_skills is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layouts and for every known layout other than activity_select_skills,
    // whose ids match no case above.
    return null;
  }

  /**
   * Builds a new list on every call, holding one freshly constructed mapper from the data-binding
   * library's baseAdapters package. Callers can modify the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name, DataBinderMapperImpl, is the same as this
    // class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a binding-variable id to its name using InnerBrLookup. Ids 0 and 1 give "_all" and
   * "viewModel". Any other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup here triggers its static initializer, so that table is built
    // on the first call rather than when this class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse of the tag check in the group methods: turns a tag string into the resource id of the
   * layout whose binding expects it. A null tag or an unknown string gives 0, the value
   * SparseIntArray reports for an unknown resource id, so passing that result to getDataBinder
   * yields null. Example: "layout/activity_post_0" returns R.layout.activity_post, which
   * getDataBinder maps to internal id 6.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, so a null tag returns 0 without a map access. HashMap would accept a null key
    // and simply find nothing.
    if (tag == null) {
      return 0;
    }
    // Accessing InnerLayoutIdLookup here builds its 131-entry map on the first call only.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps auto-unboxing of a missing entry from throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder for binding-variable names. As a static nested class, it is initialized on the first
   * access to sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 for exactly the two entries below. An id not listed here makes
     * convertBrIdToString return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-id map, used only by getLayoutId and built on first access like
   * InnerBrLookup. Its keys must equal the literals tested in the three group methods character
   * for character, or a tag accepted there would return 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 131 up to a 256-slot table. With the 0.75 load factor
     * its threshold is 192, which takes all 131 entries without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(131);

    static {
      // Each key is the literal compared in the matching case of a group method. Each value is the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's internal id, so here
      // "layout/activity_about_us_0" leads to internal id 1.
      sKeys.put("layout/activity_about_us_0", co.norrilin.culture.pegadaian.R.layout.activity_about_us);
      sKeys.put("layout/activity_azure_auth_0", co.norrilin.culture.pegadaian.R.layout.activity_azure_auth);
      sKeys.put("layout/activity_azure_logout_0", co.norrilin.culture.pegadaian.R.layout.activity_azure_logout);
      sKeys.put("layout/activity_feeling_type_0", co.norrilin.culture.pegadaian.R.layout.activity_feeling_type);
      sKeys.put("layout/activity_multiple_media_picker_v2_0", co.norrilin.culture.pegadaian.R.layout.activity_multiple_media_picker_v2);
      sKeys.put("layout/activity_post_0", co.norrilin.culture.pegadaian.R.layout.activity_post);
      sKeys.put("layout/activity_post_composer_v2_0", co.norrilin.culture.pegadaian.R.layout.activity_post_composer_v2);
      sKeys.put("layout/activity_recognition_target_0", co.norrilin.culture.pegadaian.R.layout.activity_recognition_target);
      sKeys.put("layout/activity_search_0", co.norrilin.culture.pegadaian.R.layout.activity_search);
      sKeys.put("layout/activity_select_key_behavior_0", co.norrilin.culture.pegadaian.R.layout.activity_select_key_behavior);
      // The single-view path and the View[] path check this same tag for activity_select_skills,
      // so one entry serves both.
      sKeys.put("layout/activity_select_skills_0", co.norrilin.culture.pegadaian.R.layout.activity_select_skills);
      sKeys.put("layout/dialog_add_link_0", co.norrilin.culture.pegadaian.R.layout.dialog_add_link);
      sKeys.put("layout/dialog_employee_0", co.norrilin.culture.pegadaian.R.layout.dialog_employee);
      sKeys.put("layout/dialog_loadtoast_0", co.norrilin.culture.pegadaian.R.layout.dialog_loadtoast);
      sKeys.put("layout/dialog_popup_quiz_0", co.norrilin.culture.pegadaian.R.layout.dialog_popup_quiz);
      sKeys.put("layout/dialog_popup_quiz_question_0", co.norrilin.culture.pegadaian.R.layout.dialog_popup_quiz_question);
      sKeys.put("layout/dialog_popup_quiz_start_0", co.norrilin.culture.pegadaian.R.layout.dialog_popup_quiz_start);
      sKeys.put("layout/dialog_popup_quiz_summary_0", co.norrilin.culture.pegadaian.R.layout.dialog_popup_quiz_summary);
      sKeys.put("layout/dialog_pulse_survey_0", co.norrilin.culture.pegadaian.R.layout.dialog_pulse_survey);
      sKeys.put("layout/fragment_feed_0", co.norrilin.culture.pegadaian.R.layout.fragment_feed);
      sKeys.put("layout/fragment_learning_history_0", co.norrilin.culture.pegadaian.R.layout.fragment_learning_history);
      sKeys.put("layout/fragment_popup_quiz_question_0", co.norrilin.culture.pegadaian.R.layout.fragment_popup_quiz_question);
      sKeys.put("layout/fragment_select_employee_for_recognition_0", co.norrilin.culture.pegadaian.R.layout.fragment_select_employee_for_recognition);
      sKeys.put("layout/fragment_select_group_for_recognition_target_0", co.norrilin.culture.pegadaian.R.layout.fragment_select_group_for_recognition_target);
      sKeys.put("layout/fragment_survey_end_0", co.norrilin.culture.pegadaian.R.layout.fragment_survey_end);
      sKeys.put("layout/fragment_survey_field_0", co.norrilin.culture.pegadaian.R.layout.fragment_survey_field);
      sKeys.put("layout/fragment_survey_question_0", co.norrilin.culture.pegadaian.R.layout.fragment_survey_question);
      sKeys.put("layout/fragment_survey_start_0", co.norrilin.culture.pegadaian.R.layout.fragment_survey_start);
      sKeys.put("layout/home_dropdown_0", co.norrilin.culture.pegadaian.R.layout.home_dropdown);
      sKeys.put("layout/include_fab_main_menu_0", co.norrilin.culture.pegadaian.R.layout.include_fab_main_menu);
      sKeys.put("layout/item_about_us_value_0", co.norrilin.culture.pegadaian.R.layout.item_about_us_value);
      sKeys.put("layout/item_gallery_picker_v2_0", co.norrilin.culture.pegadaian.R.layout.item_gallery_picker_v2);
      sKeys.put("layout/item_group_selectable_0", co.norrilin.culture.pegadaian.R.layout.item_group_selectable);
      sKeys.put("layout/item_hashtag_mention_0", co.norrilin.culture.pegadaian.R.layout.item_hashtag_mention);
      sKeys.put("layout/item_header_common_0", co.norrilin.culture.pegadaian.R.layout.item_header_common);
      sKeys.put("layout/item_learning_history_0", co.norrilin.culture.pegadaian.R.layout.item_learning_history);
      sKeys.put("layout/item_loading_0", co.norrilin.culture.pegadaian.R.layout.item_loading);
      sKeys.put("layout/item_main_fab_0", co.norrilin.culture.pegadaian.R.layout.item_main_fab);
      sKeys.put("layout/item_multiple_media_0", co.norrilin.culture.pegadaian.R.layout.item_multiple_media);
      sKeys.put("layout/item_popup_quiz_option_0", co.norrilin.culture.pegadaian.R.layout.item_popup_quiz_option);
      sKeys.put("layout/item_user_mention_0", co.norrilin.culture.pegadaian.R.layout.item_user_mention);
      sKeys.put("layout/item_user_selected_0", co.norrilin.culture.pegadaian.R.layout.item_user_selected);
      sKeys.put("layout/layout_bottom_home_navigation_0", co.norrilin.culture.pegadaian.R.layout.layout_bottom_home_navigation);
      sKeys.put("layout/layout_choose_label_0", co.norrilin.culture.pegadaian.R.layout.layout_choose_label);
      sKeys.put("layout/row_employee_selectable_0", co.norrilin.culture.pegadaian.R.layout.row_employee_selectable);
      sKeys.put("layout/v2_activity_activation_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_activation);
      sKeys.put("layout/v2_activity_bootstrap_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_bootstrap);
      sKeys.put("layout/v2_activity_change_password_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_change_password);
      sKeys.put("layout/v2_activity_conversation_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_conversation);
      sKeys.put("layout/v2_activity_create_poll_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_create_poll);
      // Entries follow the order of the internal ids, though lookups in a HashMap do not depend on
      // order.
      sKeys.put("layout/v2_activity_custom_reason_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_custom_reason);
      sKeys.put("layout/v2_activity_edit_profile_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_edit_profile);
      sKeys.put("layout/v2_activity_email_login_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_email_login);
      sKeys.put("layout/v2_activity_feeling_reason_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_feeling_reason);
      sKeys.put("layout/v2_activity_feeling_sticker_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_feeling_sticker);
      sKeys.put("layout/v2_activity_group_name_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_group_name);
      sKeys.put("layout/v2_activity_group_visibility_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_group_visibility);
      sKeys.put("layout/v2_activity_help_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_help);
      sKeys.put("layout/v2_activity_learning_detail_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_learning_detail);
      sKeys.put("layout/v2_activity_list_conversations_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_list_conversations);
      sKeys.put("layout/v2_activity_login_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_login);
      sKeys.put("layout/v2_activity_main_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_main);
      sKeys.put("layout/v2_activity_on_board_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_on_board);
      sKeys.put("layout/v2_activity_organization_name_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_organization_name);
      sKeys.put("layout/v2_activity_remind_org_name_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_remind_org_name);
      sKeys.put("layout/v2_activity_reset_password_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_reset_password);
      sKeys.put("layout/v2_activity_select_colleague_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_select_colleague);
      sKeys.put("layout/v2_activity_select_group_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_select_group);
      sKeys.put("layout/v2_activity_user_profile_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_user_profile);
      sKeys.put("layout/v2_activity_verification_code_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_verification_code);
      sKeys.put("layout/v2_activity_verification_method_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_verification_method);
      sKeys.put("layout/v2_activity_verification_phone_0", co.norrilin.culture.pegadaian.R.layout.v2_activity_verification_phone);
      sKeys.put("layout/v2_bsdfragment_option_menu_0", co.norrilin.culture.pegadaian.R.layout.v2_bsdfragment_option_menu);
      sKeys.put("layout/v2_dialog_fragment_0", co.norrilin.culture.pegadaian.R.layout.v2_dialog_fragment);
      sKeys.put("layout/v2_fragment_activities_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_activities);
      sKeys.put("layout/v2_fragment_colleagues_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_colleagues);
      sKeys.put("layout/v2_fragment_content_on_board_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_content_on_board);
      sKeys.put("layout/v2_fragment_gallery_picker_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_gallery_picker);
      sKeys.put("layout/v2_fragment_home_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_home);
      sKeys.put("layout/v2_fragment_learning_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_learning);
      sKeys.put("layout/v2_fragment_learning_item_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_learning_item);
      sKeys.put("layout/v2_fragment_learning_page_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_learning_page);
      sKeys.put("layout/v2_fragment_list_activities_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_list_activities);
      sKeys.put("layout/v2_fragment_picture_picker_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_picture_picker);
      sKeys.put("layout/v2_fragment_select_group_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_select_group);
      sKeys.put("layout/v2_fragment_skills_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_skills);
      sKeys.put("layout/v2_fragment_user_profile_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_user_profile);
      sKeys.put("layout/v2_fragment_values_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_values);
      sKeys.put("layout/v2_fragment_video_picker_0", co.norrilin.culture.pegadaian.R.layout.v2_fragment_video_picker);
      sKeys.put("layout/v2_home_fragment_0", co.norrilin.culture.pegadaian.R.layout.v2_home_fragment);
      sKeys.put("layout/v2_include_fab_main_menu_0", co.norrilin.culture.pegadaian.R.layout.v2_include_fab_main_menu);
      sKeys.put("layout/v2_item_activities_0", co.norrilin.culture.pegadaian.R.layout.v2_item_activities);
      sKeys.put("layout/v2_item_activity_0", co.norrilin.culture.pegadaian.R.layout.v2_item_activity);
      sKeys.put("layout/v2_item_auth_method_0", co.norrilin.culture.pegadaian.R.layout.v2_item_auth_method);
      sKeys.put("layout/v2_item_colleague_0", co.norrilin.culture.pegadaian.R.layout.v2_item_colleague);
      sKeys.put("layout/v2_item_conversation_0", co.norrilin.culture.pegadaian.R.layout.v2_item_conversation);
      sKeys.put("layout/v2_item_conversation_empty_0", co.norrilin.culture.pegadaian.R.layout.v2_item_conversation_empty);
      sKeys.put("layout/v2_item_conversation_message_left_0", co.norrilin.culture.pegadaian.R.layout.v2_item_conversation_message_left);
      sKeys.put("layout/v2_item_conversation_message_right_0", co.norrilin.culture.pegadaian.R.layout.v2_item_conversation_message_right);
      sKeys.put("layout/v2_item_empty_0", co.norrilin.culture.pegadaian.R.layout.v2_item_empty);
      sKeys.put("layout/v2_item_empty_list_activities_0", co.norrilin.culture.pegadaian.R.layout.v2_item_empty_list_activities);
      sKeys.put("layout/v2_item_empty_list_colleague_0", co.norrilin.culture.pegadaian.R.layout.v2_item_empty_list_colleague);
      sKeys.put("layout/v2_item_feeling_reason_0", co.norrilin.culture.pegadaian.R.layout.v2_item_feeling_reason);
      sKeys.put("layout/v2_item_feeling_sticker_0", co.norrilin.culture.pegadaian.R.layout.v2_item_feeling_sticker);
      sKeys.put("layout/v2_item_feeling_type_0", co.norrilin.culture.pegadaian.R.layout.v2_item_feeling_type);
      sKeys.put("layout/v2_item_group_0", co.norrilin.culture.pegadaian.R.layout.v2_item_group);
      sKeys.put("layout/v2_item_highlight_attachment_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_attachment);
      sKeys.put("layout/v2_item_highlight_empty_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_empty);
      sKeys.put("layout/v2_item_highlight_link_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_link);
      sKeys.put("layout/v2_item_highlight_multiple_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_multiple);
      sKeys.put("layout/v2_item_highlight_photo_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_photo);
      sKeys.put("layout/v2_item_highlight_poll_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_poll);
      sKeys.put("layout/v2_item_highlight_post_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_post);
      sKeys.put("layout/v2_item_highlight_recognition_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_recognition);
      sKeys.put("layout/v2_item_highlight_recognition_group_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_recognition_group);
      sKeys.put("layout/v2_item_highlight_unknown_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_unknown);
      sKeys.put("layout/v2_item_highlight_video_0", co.norrilin.culture.pegadaian.R.layout.v2_item_highlight_video);
      sKeys.put("layout/v2_item_home_0", co.norrilin.culture.pegadaian.R.layout.v2_item_home);
      sKeys.put("layout/v2_item_key_behaviour_0", co.norrilin.culture.pegadaian.R.layout.v2_item_key_behaviour);
      sKeys.put("layout/v2_item_label_0", co.norrilin.culture.pegadaian.R.layout.v2_item_label);
      sKeys.put("layout/v2_item_learning_0", co.norrilin.culture.pegadaian.R.layout.v2_item_learning);
      sKeys.put("layout/v2_item_load_more_0", co.norrilin.culture.pegadaian.R.layout.v2_item_load_more);
      sKeys.put("layout/v2_item_loading_0", co.norrilin.culture.pegadaian.R.layout.v2_item_loading);
      sKeys.put("layout/v2_item_mission_0", co.norrilin.culture.pegadaian.R.layout.v2_item_mission);
      sKeys.put("layout/v2_item_parent_values_0", co.norrilin.culture.pegadaian.R.layout.v2_item_parent_values);
      sKeys.put("layout/v2_item_phone_0", co.norrilin.culture.pegadaian.R.layout.v2_item_phone);
      sKeys.put("layout/v2_item_poll_option_0", co.norrilin.culture.pegadaian.R.layout.v2_item_poll_option);
      sKeys.put("layout/v2_item_skills_0", co.norrilin.culture.pegadaian.R.layout.v2_item_skills);
      sKeys.put("layout/v2_item_skills_empty_0", co.norrilin.culture.pegadaian.R.layout.v2_item_skills_empty);
      sKeys.put("layout/v2_item_user_0", co.norrilin.culture.pegadaian.R.layout.v2_item_user);
      // Last entry, for internal id 131. HashMap.put overwrites, so a duplicate key added later
      // would replace an earlier value without any error.
      sKeys.put("layout/v2_item_values_0", co.norrilin.culture.pegadaian.R.layout.v2_item_values);
    }
  }
}
