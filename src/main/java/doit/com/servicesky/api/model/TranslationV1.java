/*
 * Holds one translated UI string per numeric id in Realm, with English, traditional Chinese,
 * simplified Chinese and Japanese variants filled from JSON through Gson. Callers pass a Key
 * constant to getTranslation. It opens the default Realm, finds the row whose primary key matches
 * the constant's number, and picks the column that matches the current UI locale from Settings. It
 * then closes the Realm and returns the text. Equality and hashing both rest on the id alone, so
 * two objects with the same id are interchangeable in sets and maps.
 */
package doit.com.servicesky.api.model;

import com.google.gson.annotations.SerializedName;

import doit.com.servicesky.Settings;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

/**
 * 多語系翻譯資料，依目前介面語系取得對應文字。
 */
public class TranslationV1 extends RealmObject {

    /**
     * Maps readable names to the numeric ids of translation rows, and getTranslation queries by
     * that number, never by the constant's name or ordinal. Ids are not unique across constants:
     * Address_1 and _1 both carry 1, and No_67 and _67 both carry 67, so each pair resolves to the
     * same row. Renaming or reordering constants changes no lookup, but changing a number points
     * that constant at a different row.
     */
    public enum Key {
        /**
         * Most names end in the id they carry, but not all: Repair_Case carries 418, Repair
         * carries 425 and Hour carries 431. Names are only labels and must not be parsed for the
         * id.
         */
        Address_1(1L), City_2(2L), Country_3(3L), State_4(4L), Street_5(5L), ZIP_Code_6(6L), Zone_7(7L), AllDay_8(8L), End_Time_10(10L), Group_11(11L), Join_Call_12(12L), Join_13(13L), Personal_15(15L), Repeat_16(16L), Start_Time_17(17L), Time_18(18L), Capital_19(19L), Company_Name_22(22L), New_24(24L), New_Company_25(25L), Responsible_Persons_26(26L), Search_Company_27(27L), Industry_29(29L), Website_30(30L), Service_Email_31(31L), Contact_33(33L), Contact_Name_34(34L), Job_Title_36(36L), Name_37(37L), New_Contact_38(38L), Is_Employed_39(39L), Department_40(40L), News_42(42L), Your_Account_43(43L), Captcha_44(44L), Login_45(45L), Account_46(46L), Password_47(47L), List_Management_50(50L), All_52(52L), Back_53(53L), Calendar_54(54L), Cancel_55(55L), Choose_56(56L), Cloud_Data_57(57L), Content_58(58L), Dashboard_60(60L), Export_62(62L), Fax_63(63L), Local_Data_64(64L), Media_Cloud_65(65L), No_67(67L), Remark_68(68L), Online_Repair_69(69L), Product_Compare_70(70L), Product_Search_71(71L), Product_Info_72(72L), Questionnaire_73(73L), Report_75(75L), Save_76(76L), Edit_77(77L), Search_78(78L), Telephone_79(79L), Work_Log_80(80L), Yes_81(81L), D_84(84L), D_Models_85(85L), Cloud_86(86L), File_Properties_87(87L), Filter_on_tag_88(88L), Image_89(89L), Local_91(91L), PDF_92(92L), Video_94(94L), News_Category_96(96L), News_Content_97(97L), End_Date_98(98L), Start_Date_99(99L), News_Title_100(100L), Aplliance_101(101L), Characteristics_102(102L), Delivery_103(103L), Item_104(104L), Product_105(105L), Price_106(106L), Spec_Form_107(107L), Products_Specification_109(109L), Product_Type_110(110L), Unit_111(111L), Marketing_Questionnaire_112(112L), Marketing_113(113L), Product_114(114L), Product_Questionnaire_115(115L), Filter_117(117L), From_118(118L), Work_Progress_120(120L), To_121(121L), User_Name_122(122L), Visit_Date_123(123L), Work_Nature_124(124L), Unsaved_Changes_125(125L), Unsaved_New_126(126L), Logout_127(127L), Profile_129(129L), System_Settings_130(130L), Guarantee_131(131L), New_Shipping_Record_132(132L), Product_Number_133(133L), Serial_Number_134(134L), Shipping_Date_135(135L), Shipping_Record_136(136L), Warranty_Expires_138(138L), Employee_ID_141(141L), Enabled_142(142L), Admin_144(144L), New_Password_147(147L), Verify_Password_148(148L), Photo_149(149L), User_Role_154(154L), Replace_Image_155(155L), Replace_Video_156(156L), Title_158(158L), Role_159(159L), User_160(160L), Company_Profile_161(161L), Company_Informatioin_166(166L), Contact_Info_167(167L), Product_of_Interest_169(169L), Project_Status_173(173L), Are_you_sure_you_want_to_log_out_176(176L), OK_177(177L), It_looks_like_your_privacy_settings_are_preventing_us_from_accessing_your_camera_to_do_barcode_scanning_You_can_fix_this_by_doing_the_following_Close_this_app_Open_the_Settings_app_Scroll_to_the_bottom_and_select_this_app_in_the_list_Touch_Privacy_Turn_the_Camera_on_Open_this_app_and_try_again_178(178L), Are_you_sure_179(179L), Save_Failed_180(180L), Successfully_Saved_181(181L), Delete_Failed_182(182L), Successfully_Deleted_183(183L), Download_Failed_184(184L), Successfully_Downloaded_185(185L), No_internet_connection_detected_186(186L), Successfully_connected_to_internet_187(187L), Log_in_failed_188(188L), Log_in_successful_189(189L), Loading_Failed_190(190L), Loading_Complete_191(191L), Could_not_connect_to_server_192(192L), Successfully_connected_to_server_193(193L), Upload_Failed_194(194L), Upload_Complete_195(195L), You_have_been_logged_out_due_to_inactivity_Please_log_in_again_196(196L), Language_198(198L), Successfully_changed_password_199(199L), Passwords_do_not_match_200(200L), Passwords_are_not_filled_in_201(201L), Password_is_incorrect_202(202L), Profile_is_incomplete_203(203L), Profile_successfully_updated_204(204L), Shipping_record_is_incomplete_205(205L), Product_model_is_required_206(206L), Serial_number_is_required_207(207L), Would_you_like_to_update_your_local_data_May_take_several_minutes_208(208L), Mobile_cloud_solution_By_integrating_mobile_apps_and_cloud_system_technology_we_can_improve_the_efficiency_of_management_and_increase_international_competitiveness_209(209L), System_AdvantagesSatisfy_the_clients_needs_Manage_orders_in_time_210(210L), Remember_Me_211(211L), The_account_or_password_you_entered_is_incorrect_Please_try_again_213(213L), The_connection_to_the_server_has_failed_214(214L), About_215(215L), Synchronize_Data_216(216L), Help_217(217L), Change_Password_218(218L), UsersSalesManagersCEOAgents_219(219L), Settings_220(220L), Version_221(221L), Change_Failed_222(222L), Successfully_Changed_223(223L), Today_224(224L), More_225(225L), Start_226(226L), End_227(227L), Required_228(228L), The_event_has_successfully_saved_229(229L), Delete_Event_230(230L), Are_you_sure_to_delete_the_event_231(231L), Delete_232(232L), New_Event_233(233L), Delete_draft_234(234L), Edit_Event_235(235L), Are_you_sure_to_cancel_the_modification_236(236L), Add_Company_Failed_237(237L), Please_try_again_238(238L), Add_Contract_Failed_239(239L), Add_Event_Failed_240(240L), Edit_Event_Failed_241(241L), Delete_Event_Failed_242(242L), New_Work_Log_243(243L), Edit_Work_Log_244(244L), Add_Work_Log_Failed_245(245L), Edit_Work_Log_Failed_246(246L), Delete_File_247(247L), Are_you_sure_to_delete_the_file_248(248L), It_has_been_successfully_deleted_249(249L), Send_Message_Failed_250(250L), Please_enter_a_message_251(251L), Send_Email_252(252L), No_email_account_setup_go_to_settings_253(253L), Download_File_254(254L), New_Repair_Form_255(255L), Edit_Repair_From_256(256L), Add_Repair_Failed_257(257L), Edit_Repair_Failed_258(258L), Change_Language_259(259L), Change_to_Chinese_Traditional_260(260L), Next_Visit_261(261L), Message_262(262L), Send_263(263L), Source_265(265L), Applicant_266(266L), Change_to_Chinese_Simplified_268(268L), Change_to_English_269(269L), KM_270(270L), Repair_System_271(271L), ID_272(272L), Ext_273(273L), Service_Engineer_274(274L), Repair_Content_276(276L), Advance_Part_277(277L), Acutal_Usage_278(278L), Retrun_Part_Status_279(279L), Service_System_282(282L), Part_Search_283(283L), Warranty_284(284L), Part_Number_285(285L), Part_Name_286(286L), Supplier_287(287L), Currency_288(288L), Inventory_289(289L), Unit_Price_290(290L), Shipping_Number_291(291L), Please_login_again_292(292L), You_will_be_taken_to_the_login_screen_293(293L), All_299(299L), ServiceSky_is_a_mobile_cloud_sales_service_platform_all_the_pictures_present_system_of_subject_to_intellectual_property_rights_protection_any_commercial_organizations_or_groups_and_individuals_and_by_the_written_consent_of_the_Company_shall_not_be_reproduced_in_any_form_reproduce_distribute_publicly_broadcast_publication_or_distribution_of_the_system_contentRights_within_the_system_all_published_content_text_images_audio_video_software_and_programs_etc_unless_otherwise_indicated_all_content_within_the_system_both_are_in_special_data_Limited_or_have_been_the_copyright_holder_You_are_authorized_to_use_And_is_protected_by_copyright_law_Republic_of_China_300(300L), Interface_Language_301(301L), Content_Language_302(302L), _to_bit_alphanumeric_characters_303(303L), Please_select_one_of_the_following_search_modes_304(304L), Problem_description_305(305L), Solution_description_306(306L), Keywords_307(307L), Delete_All_308(308L), Y_309(309L), N_310(310L), Is_this_solution_helpful_311(311L), Keyword_Search_Results_for_312(312L), Cannot_Play_Video_313(313L), Video_path_not_found_314(314L), Name_315(315L), Size_316(316L), Path_317(317L), Upate_Time_318(318L), Property__319(319L), Property__320(320L), Property__321(321L), Tag__322(322L), Tag__323(323L), Tag__324(324L), File_Sharing_325(325L), This_product_is_currently_not_available_for_PDF_sharingThis_product_is_currently_not_available_for_PDF_sharing_326(326L), Traceability_327(327L), Shipping_DateStart_328(328L), Shipping_DateEnd_329(329L), _330(330L), _331(331L), Amount_332(332L), _333(333L), _334(334L), _335(335L), _336(336L), Area_366(366L), Factory_368(368L), Part_Spec_375(375L), Repair_Number_400(400L), Work_Order_Number_414(414L), Repair_Case(418L), Undone(419L), Warranty(420L), Delay(421L), Case_Display(422L), Warranty_Display(423L), Delay_Display(424L), Hour(431L), Repair(425L), Assigned(426L), Arrival(427L), Repair_Finish(428L), Machine_Malfunction_Rank(429L), Sale_Performance_Analysis(430L), PO_Number_480(480L), Date_Of_Arrival_500(500L), Installation_Date_501(501L), Jan_515(515L), Feb_516(516L), Mar_517(517L), Apr_518(518L), May_519(519L), Jun_520(520L), Jul_521(521L), Aug_522(522L), Sep_523(523L), Oct_524(524L), Nov_525(525L), Dec_526(526L), PO_Number_565(565L), Manufacture_Order_571(571L), Product_Category_588(588L), Please_Register_Your_Device_649(649L), Select_674(674L), System_Message_733(733L), Status_Filter_746(746L), Local_String_Search_747(747L), Current_Number_748(748L), Upload_Data_Size_757(757L), Data_Size_758(758L), Uploaded_759(759L), File_760(760L), Reupload_761(761L), Sign_Please_800(800L), Clear_801(801L), ServiceSky_Wants_To_Open_Google_Maps(848L), Device_Code_875(875L), Request_Device_Permission_876(876L), Request_Device_Permission_Success_877(877L), Request_Device_Permission_Fail_878(878L), Device_Application_Exceeds_The_Upper_Limit_880(880L), This_Device_Application_Is_Not_Approved_881(881L), Please_Note_That_This_Customer_Has_An_Unpaid_Record_908(908L), Required_Fields_Not_Completed(915L), Warehouse_957(957L), Upload_The_Signature_From_Local_958(958L), Internal_co_workers_974(974L), External_co_workers_975(975L), Usage_Description_1163(1163L),
        /**
         * Constants named only by a number, such as _9 or _478, reach rows that have no named
         * constant above. Several of them repeat an id already used, for example _68 beside
         * Remark_68 and _332 beside Amount_332.
         */
        _1(1L), _9(9L), _28(28L), _41(41L), _61(61L), _67(67L), _68(68L), _81(81L), _108(108L), _134(134L), _146(146L), _164(164L), _280(280L), _281(281L), _285(285L), _286(286L), _288(288L), _290(290L), _294(294L), _295(295L), _298(298L), _332(332L), _365(365L), _368(368L), _369(369L), _370(370L), _372(372L), _375(375L), _376(376L), _377(377L), _378(378L), _380(380L), _381(381L), _382(382L), _385(385L), _387(387L), _388(388L), _390(390L), _391(391L), _392(392L), _393(393L), _394(394L), _395(395L), _396(396L), _399(399L), _402(402L), _403(403L), _404(404L), _405(405L), _406(406L), _407(407L), _408(408L), _409(409L), _411(411L), _415(415L), _416(416L), _417(417L), _477(477L), _478(478L);

        /**
         * Package-private so getTranslation can read it directly; the constructor fixes it once
         * per constant.
         */
        long id;

        Key(long id) {
            this.id = id;
        }
    }


    /**
     * Realm primary key, so at most one row exists per id and the equalTo("id", ...) lookup in
     * getTranslation finds that row or none. The boxed Long can be null, a case that equals and
     * hashCode both handle.
     */
    @PrimaryKey
    Long id;
    /**
     * English text, which is also the result for any UI locale other than the three handled in
     * getTranslation.
     */
    String en;

    /**
     * Gson reads this from the JSON key "zh-tw" because a hyphen cannot appear in a Java field
     * name; zhCN below is mapped from "zh-cn" the same way.
     */
    @SerializedName("zh-tw")
    String zhTW;

    @SerializedName("zh-cn")
    String zhCN;

    String ja;

    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public Long getId() {
        return id;
    }

    public String getEn() {
        return en;
    }

    public String getZhTW() {
        return zhTW;
    }

    public String getZhCN() {
        return zhCN;
    }

    public String getJa() {
        return ja;
    }

    /**
     * Returns the text for key in the current UI locale, or an empty string when no row with the
     * key's id is stored. Each call opens and closes its own default Realm instance and runs one
     * query.
     */
    public static String getTranslation(TranslationV1.Key key) {
        // The empty string is what callers get when the id has no stored row.
        String text = "";
        // The locale is read before the query and only decides which column is copied out below.
        Settings.CUSTOM_UI_LOCALE uiLocale =  Settings.getSettings().getCurrentUILocale();
        Realm realm = Realm.getDefaultInstance();
        TranslationV1 translation = realm
                .where(TranslationV1.class)
                .equalTo("id", key.id)
                .findFirst();
        // English is taken first, then replaced by the column for Chinese simplified, Chinese
        // traditional or Japanese. For example, with the UI locale set to JAPANESE and key
        // Save_76, the row with id 76 is fetched and its ja value is returned. Any other locale
        // keeps the en value.
        if (translation != null) {
            text = translation.getEn();
            if (uiLocale == Settings.CUSTOM_UI_LOCALE.CHINESE_SIMPLIFIED) {
                text = translation.getZhCN();
            } else if (uiLocale == Settings.CUSTOM_UI_LOCALE.CHINESE_TRADITIONAL) {
                text = translation.getZhTW();
            } else if (uiLocale == Settings.CUSTOM_UI_LOCALE.JAPANESE) {
                text = translation.getJa();
            }
        }
        // The chosen text is already held in a plain String, so closing the instance does not
        // change the returned value; the managed translation object must not be touched after this
        // point.
        realm.close();
        return text;
    }

    /**
     * Queries every TranslationV1 row in the default Realm, with no filter and no sort order.
     */
    public static RealmResults<TranslationV1> getAllTranslations() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<TranslationV1> v1s = realm
                .where(TranslationV1.class)
                .findAll();
        realm.close();
        return v1s;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj instanceof TranslationV1) {
                TranslationV1 translation = (TranslationV1) obj;
                // Two translations are equal when their ids match, compared with equals on the
                // boxed Long rather than ==, so two distinct Long objects both holding 76 count as
                // equal. Two null ids are also equal, and the text columns are ignored.
                return this.getId() == null ? translation.getId() == null : this.getId().equals(translation.getId());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing only the id, with 0 for a null id.
        return getId() == null ? 0 : getId().hashCode();
    }
}
