/*
 * Supplies fixed splash-screen settings through IWDSplashScreen. These are Android resource ids
 * for the application name, version text, logo and loading message, with the loading animation
 * turned on, a label colour, and a gradient background.
 */
package com.belbelor.scantopdf.wdgen;

import com.belbelor.scantopdf.R;

import fr.pcsoft.wdandroid.IWDSplashScreen;
import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.framework.ihm.laf.style.degrade.WDDegradeFactory;

public class WDSplashScreenGen implements IWDSplashScreen {

  public int getIdImageFond() {
    return 0;
  }
  
  public int getIdNomApplication() {
    return R.string.splashscreen_title;
  }
  
  public int getIdInfoVersion() {
    return R.string.splashscreen_version;
  }

  public int getIdLogo() {
    return R.drawable.a14x114free_1;
  }
  
  public boolean isAvecAnimationChargement() {
    return true;
  }
  
  public int getIdMessageChargement() {
    return R.string.splashscreen_message;
  }
  
  public int getCouleurLibelle() {
    return 0x656565;
  }
  
  public int getCouleurFond() {
    return 0;
  }
  
  /**
   * Builds a three-stop gradient whose first and last colours are equal, so the middle stop sits
   * between matching ends.
   */
  public IWDDegrade getFondDegrade() {
    return WDDegradeFactory.creerDegrade_GEN(new int[] {0xB4B4B4,0xFFFFFF,0xB4B4B4},90,new int[] {50}) ;   
  }

}
