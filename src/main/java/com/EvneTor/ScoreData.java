/*
 * Sizes two white fonts and lays out score-bar columns along the top of the game screen. The
 * constructor reads the asset context, title height, language and screen width from the
 * MainGamePanel it is given, so those must be set before it is built. Each font grows in steps of
 * 2 until its height passes a share of the title height. The label columns are then placed right
 * to left from the screen edge and kept as rectangles for later drawing.
 */
package com.EvneTor;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class ScoreData {

	Paint paintLabel;
	Paint paintData;
	int yLabel;
	int yData;
	int yDataSize;

	int xLevelLabel;
	int xLevelLabelSize;
	int xTypeLabel;
	int xTypeLabelSize;
	int xTimeLabel;
	int xTimeLabelSize;
	int xScoreLabel;
	int xScoreLabelSize;
	
	Rect rectLevel;
	Rect rectType;
	Rect rectTime;
	Rect rectScore;
	
    MainGamePanel myMainGamePanel;
	
	/**
	 * Gives the full line height from the top of the ascent to the bottom of the descent; ascent
	 * is negative, so subtracting it adds both parts.
	 */
	public float CalculateFontHeight(Paint textPaint)
    {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
	
	public ScoreData(MainGamePanel thisMainGamePanel) {
		myMainGamePanel = thisMainGamePanel;
		
		Typeface MyFont=Typeface.createFromAsset(myMainGamePanel.publicContext.getAssets(), "MouseMemoirs-Regular.ttf");
		
		paintLabel = new Paint();
    	paintLabel.setTypeface(MyFont);
    	paintLabel.setTextScaleX(1.5f);
    	paintLabel.setTextAlign(Paint.Align.LEFT);
    	paintLabel.setARGB(255, 255, 255, 255); // es BLANCO
    	paintLabel.setAntiAlias(true); // borra esquinas ragged
    	
    	
		paintData = new Paint();
		paintData.setTypeface(MyFont);
		paintData.setTextScaleX(1.5f);
		paintData.setTextAlign(Paint.Align.LEFT);
		paintData.setARGB(255, 255, 255, 255); // es BLANCO
		paintData.setAntiAlias(true); // borra esquinas ragged
		
		
		// debemos escalar para que quepa dentro del alto del cuadro 
		Boolean TallaFijada;
		int TallaFont;
		
		TallaFijada=false;
		
		// The search starts at size 2 and moves in steps of 2; when the height first passes half
		// the title height, the size backs off one step, so passing at 24 gives 22.
		TallaFont=2;

		while (!TallaFijada)
		{
			paintLabel.setTextSize(TallaFont);
			
			if (CalculateFontHeight(paintLabel)>myMainGamePanel.TitleSize/2)
			{
				TallaFijada=true;
				TallaFont=TallaFont-2;
			}
			else
			{
				// estamos muy pequ;enios y hay que aumentar
				TallaFont=TallaFont+2;
			}
			
			// Once the size reaches 50 the loop ends without backing off, so 50 is the largest
			// size this can give.
			if (TallaFont>=50) TallaFijada=true;
		}

		paintLabel.setTextSize(TallaFont);					
		System.out.println("Determinando fuente para paintLabel es: " + paintLabel.getTextSize());
		
		
		TallaFijada=false;
		
		TallaFont=2;

		while (!TallaFijada)
		{
			paintData.setTextSize(TallaFont);
			
			// Same search for the data text, but measured against two thirds of the title height,
			// so data text can be taller than label text.
			if (CalculateFontHeight(paintData)>myMainGamePanel.TitleSize/1.5)
			{
				TallaFijada=true;
				TallaFont=TallaFont-2;
			}
			else
			{
				// estamos muy pequ;enios y hay que aumentar
				TallaFont=TallaFont+2;
			}
			
			if (TallaFont>=50) TallaFijada=true;
		}

		paintData.setTextSize(TallaFont);					
		System.out.println("Determinando fuente para paintData es: " + paintData.getTextSize());
		

        yLabel=(int)CalculateFontHeight(paintLabel);
        // Labels start at the top edge; data sits one data-font height lower.
        yLabel=0;
        yData=yLabel+(int)CalculateFontHeight(paintData);
        yDataSize=(int)CalculateFontHeight(paintData);


        // en espanol
        if (!myMainGamePanel.publicLanguage4.equals("port"))
            {
        // Any language value other than "port" uses the Spanish names; all widths are measured
        // with the data paint.
        xLevelLabelSize=(int)(paintData).measureText(myMainGamePanel.LEVEL_NAME_SPANISH);
        xTypeLabelSize=(int)(paintData).measureText(myMainGamePanel.DIFFICULT_NAME_SPANISH);
        xTimeLabelSize=(int)(paintData).measureText(myMainGamePanel.TIME_NAME_SPANISH);
        xScoreLabelSize=(int)(paintData).measureText(myMainGamePanel.SCORE_NAME_SPANISH);
                                            }
        else            // portugues
            {
        xLevelLabelSize=(int)(paintData).measureText(myMainGamePanel.LEVEL_NAME_PORTUGUESE);
        xTypeLabelSize=(int)(paintData).measureText(myMainGamePanel.DIFFICULT_NAME_PORTUGUESE);
        xTimeLabelSize=(int)(paintData).measureText(myMainGamePanel.TIME_NAME_PORTUGUESE);
        xScoreLabelSize=(int)(paintData).measureText(myMainGamePanel.SCORE_NAME_PORTUGUESE);
                                            }


        // como los nombres de los labels son fijos, entonces el que tenga mayor ancho gobierna para todos
        if (xLevelLabelSize<xTypeLabelSize)
            xLevelLabelSize=xTypeLabelSize;
        if (xLevelLabelSize<xTimeLabelSize)
            xLevelLabelSize=xTimeLabelSize;

        // The widest of the level, type and time names becomes the width of all three columns, so
        // they stay equal.
        xTimeLabelSize=xLevelLabelSize;
        xTypeLabelSize=xLevelLabelSize;
        xLevelLabelSize=xLevelLabelSize;


        // Columns run right to left with a gap of 2% of screen width: for a width of 1000 and a
        // column width of 120, level starts at 880, type at 740 and time at 600.
        xLevelLabel=myMainGamePanel.widthScreen-xLevelLabelSize;
        xTypeLabel=xLevelLabel-xTypeLabelSize-(int)(myMainGamePanel.widthScreen*0.02);
        xTimeLabel=xTypeLabel-xTimeLabelSize-(int)(myMainGamePanel.widthScreen*0.02);


        // Each rectangle spans from yLabel down to the title height.
        rectLevel= new Rect();

        rectLevel.left=xLevelLabel;
        rectLevel.top=yLabel;
        rectLevel.right=rectLevel.left+xLevelLabelSize;
        rectLevel.bottom=myMainGamePanel.TitleSize;

        rectScore= new Rect();

        rectScore.left=xScoreLabel;
        rectScore.top=yLabel;
        rectScore.right=rectScore.left+xScoreLabelSize;
        rectScore.bottom=myMainGamePanel.TitleSize;

        rectTime= new Rect();

        rectTime.left=xTimeLabel;
        rectTime.top=yLabel;
        rectTime.right=rectTime.left+xTimeLabelSize;
        rectTime.bottom=myMainGamePanel.TitleSize;

        rectType= new Rect();

        rectType.left=xTypeLabel;
        rectType.top=yLabel;
        rectType.right=rectType.left+xTypeLabelSize;
        rectType.bottom=myMainGamePanel.TitleSize;

	}

}
