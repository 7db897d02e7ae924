package com.EvneTor;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * The pulse of Parpa2 over buttons given as Coordenada corners (X, Y to XX, YY): each one is
 * handed on as its Rect, in the same order, so RandomValue indexes the caller's lists.
 */
public class Parpa extends Parpa2 {

	public Parpa(int AnimationSeconds, int Interval, int publicStateUsed, List<Coordenada> Todas, MainGamePanel MMGP, Double factor, boolean banCallBack)
	{
		super(AnimationSeconds, Interval, publicStateUsed, ComoRectas(Todas), MMGP, factor, banCallBack);
	}

	private static List<Rect> ComoRectas(List<Coordenada> Todas)
	{
		List<Rect> Rectas = new ArrayList<Rect>();
		for (Coordenada Una : Todas)
		{
			Rectas.add(new Rect(Una.X, Una.Y, Una.XX, Una.YY));
		}
		return Rectas;
	}
}
