/*
 * Gives each style resource a fixed int key, one public static final int per style, so code can
 * name a style by identifier. They cover animation styles, dialog styles for each edge and the
 * centre, app themes and chat text styles, with values from 2131230720 to 2131230749.
 */
package com.elbevel.handsome;

public final class R$style {
	  public static final int AnimBottom = 2131230737;
	  public static final int AnimFade = 2131230735;
	  public static final int AnimFade2 = 2131230736;
	  public static final int AnimHead = 2131230744;
	  public static final int AnimLeft = 2131230738;
	  public static final int AnimRight = 2131230740;
	  public static final int AnimScale = 2131230739;
	  public static final int AnimTop = 2131230741;
	  public static final int AnimTop2 = 2131230742;
	  public static final int AnimTop3 = 2131230743;
	  public static final int Anim_style = 2131230745;
	  public static final int Anim_style2 = 2131230746;
	  public static final int AppBaseTheme = 2131230722;
	  public static final int AppTheme = 2131230721;
	  public static final int HeadScale = 2131230734;
	  public static final int MyAlertDialog = 2131230728;
	  public static final int MyDialogStyle = 2131230727;
	  public static final int MyDialogStyleBottom = 2131230729;
	  public static final int MyDialogStyleCenter = 2131230733;
	  public static final int MyDialogStyleLeft = 2131230730;
	  public static final int MyDialogStyleRight = 2131230731;
	  public static final int MyDialogStyleTop = 2131230732;
	  public static final int NavPage = 2131230749;
	  public static final int RadioButtonBaseStyle = 2131230723;
	  /**
	   * appTheme, at 2131230747, and AppTheme, at 2131230721, are separate fields, since Java
	   * names are case-sensitive. Choosing the wrong capitalisation still compiles but names a
	   * different style.
	   */
	  public static final int appTheme = 2131230747;
	  public static final int chat_content_date_style = 2131230724;
	  public static final int chat_text_date_style = 2131230726;
	  public static final int chat_text_name_style = 2131230725;
	  public static final int nornal_style = 2131230748;
	  public static final int tae_sdk_login_qr_activity_style = 2131230720;
}
