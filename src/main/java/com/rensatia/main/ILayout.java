/*
 * Base class for the app's screens: keeps the owning activity, a layout resource and an optional
 * parent, and doContext swaps that resource into mainLayout before calling the hook
 * didLoadContextView. It also serves encrypted verb data: getKey hashes a string with MD5 into a
 * 16-byte AES key, and decryptVerbe turns hex into bytes with toBytes, decrypts them and hands the
 * bytes to ConjugaisonVerbe.readBytes.
 */
package com.rensatia.main;

import android.view.View;
import android.widget.LinearLayout;

import com.rensatia.conjugaison.ConjugaisonVerbe;
import com.rensatia.conjugaison.R;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class ILayout implements Constants{
	private MainActivity activity = null;
	private ILayout parent = null;
	/**
	 * -1 marks a screen with no layout, and doContext then does nothing.
	 */
	private int resId = -1;

	public ILayout(MainActivity activity,int resId)
	{
		this.activity = activity;
		this.resId = resId;
	}
	
	public ILayout(MainActivity activity,int resId,ILayout parent)
	{
		this.activity = activity;
		this.resId = resId;
		this.parent = parent;
	}
	
	/**
	 * Remplacer le contenu de mainLayout par la vue de ce layout
	 */
	public void doContext()
	{
		if(resId != -1)
		{
			((LinearLayout)activity.findViewById(R.id.mainLayout)).removeAllViews();
			// Passing mainLayout as root with attachToRoot false gives the view its layout
			// parameters without adding it; addView does that next.
			View currentLayout = activity.getLayoutInflater().inflate(resId, activity.findViewById(R.id.mainLayout),false);
			((LinearLayout)activity.findViewById(R.id.mainLayout)).addView(currentLayout);
			// Called after addView, so the hook can find child views through the activity.
			didLoadContextView(activity, currentLayout);
		}
	}
	
	public abstract void didLoadContextView(MainActivity activity,View view);
	
	/**
	 * Cle AES derivee du MD5 de la chaine (16 octets nuls en cas d'erreur)
	 * @param vals
	 * @return
	 */
	public byte[] getKey(String vals)
	{
		byte[] key;
		try 
		{
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(vals.getBytes("UTF-8"));
			key = digest.digest(); 
		} 
		catch (Throwable error) 
		{
			key = new byte[16];
		}
		return key;
	}

	/**
	 * Dechiffrer un verbe encode en hexadecimal
	 * @param key
	 * @param cipherText
	 * @return
	 * @throws Throwable
	 */
	public ConjugaisonVerbe decryptVerbe( byte[] key, String cipherText) throws Throwable 
	{
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[16]));
        // doFinal throws when the padding does not check out, for example with a different key,
        // and the error reaches the caller.
        byte[] decrypted = cipher.doFinal(toBytes(cipherText));
        ConjugaisonVerbe cv = new ConjugaisonVerbe();
        cv.readBytes(decrypted);
        return cv; 
	}
	
	/**
	 * Convertir une chaine hexadecimale en octets
	 * @param hex
	 * @return
	 */
    public byte[] toBytes(String hex)
    {
        // Two hex digits per byte, so an odd trailing digit is dropped; for example 1f gives (1 <<
        // 4) + 15 = 31.
        byte[] bytes = new byte[hex.length() / 2];
        for (int c = 0; c < bytes.length; c++) 
        {
        	bytes[c] = (byte) ((Character.digit(hex.charAt(c * 2), 16) << 4)+ Character.digit(hex.charAt(c * 2 + 1), 16));
        }
        return bytes;
    }

	public MainActivity getActivity() {
		return activity;
	}

	public void setActivity(MainActivity activity) {
		this.activity = activity;
	}

	public ILayout getParent() {
		return parent;
	}

	public void setParent(ILayout parent) {
		this.parent = parent;
	}
}
