/*
 * Stores two integer coordinate pairs, X/Y and XX/YY, as given.
 */
package com.EvneTor;

public class Coordenada {
	public int X;
	public int Y;
	
	public int XX;
	public int YY;
	public Coordenada(int XC, int YC, int XCC, int YCC)
	{
		X = XC;
		Y = YC;
		XX = XCC;
		YY = YCC;
	}

}
