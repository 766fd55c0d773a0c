/*
 * Holds a title and a list of strings, and converts both to and from bytes in a shared array. The
 * title is written as a seven-bit varint length and its UTF-8 bytes, then a varint count, then
 * each string in the same length-plus-bytes form. readBytes walks that layout in the same order,
 * and countBytes returns the exact size writeBytes needs. ConjugaisonModes creates instances and
 * calls these three methods, adding each returned size to its own position.
 */
package com.rensatia.conjugaison;

import java.io.UnsupportedEncodingException;

public class ConjugaisonTemp {
	private String titre = "";
	/**
	 * Starts empty so that a default instance serializes as a zero count. Elements must not be
	 * null, because each one is turned into bytes with getBytes.
	 */
	private String[] valeus = new String[0];

	public ConjugaisonTemp() {
	}

	public ConjugaisonTemp(String ptitre, String[] pvaleus) {
		titre = ptitre;
		valeus = pvaleus;
	}

	public String getTitre() {
		return titre;
	}

	public void setTitre(String ptitre) {
		titre = ptitre;
	}

	public String[] getValeus() {
		return valeus;
	}

	public void setValeus(String[] pvaleus) {
		valeus = pvaleus;
	}

	/**
	 * Returns the number of bytes written from startPos. A negative protocole skips every field
	 * and returns 0.
	 */
	public int writeBytes(byte[] bytes, int startPos, int protocole) {
		int bytepos = startPos;
		if (protocole >= 0) {
			byte bytChaine[] = null;
			try {
				// Throws NullPointerException if titre was set to null.
				bytChaine = titre.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
			}
			{
				/* Ecriture de la taille de la chaine */
				{
					// This is the same 0x01FFFFFF mask as in the other fields; it drops sign bits
					// after the first shift by seven.
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = bytChaine.length;
					bytes[bytepos++] = (byte) (n & 0x7F);
					n = (n >> 7) & mask;
					while (n != 0) {
						bytes[bytepos - 1] |= 0x80;
						bytes[bytepos++] = (byte) (n & 0x7F);
						n = n >> 7;
					}
				}
				int i = 0;
				while (i < bytChaine.length) {
					bytes[bytepos++] = bytChaine[i];
					i++;
				}
			}
		}
		if (protocole >= 0) {
			{
				/* Ecriture de la taille du tableau de chaines */
				{
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = valeus.length;
					// A count below 128 fits in one byte with no continuation flag, while 128
					// becomes 0x80 0x01.
					bytes[bytepos++] = (byte) (n & 0x7F);
					n = (n >> 7) & mask;
					while (n != 0) {
						bytes[bytepos - 1] |= 0x80;
						bytes[bytepos++] = (byte) (n & 0x7F);
						n = n >> 7;
					}
				}
				int i = 0;
				while (i < valeus.length) {
					// Each string gets its own length prefix, so strings of different lengths can
					// be read back without separators.
					byte bytChaine2[] = null;
					try {
						bytChaine2 = valeus[i].getBytes("utf-8");
					} catch (UnsupportedEncodingException e) {
					}
					{
						/* Ecriture de la taille de la chaine */
						{
							int mask = 0xFE;
							while ((mask << 8) != 0)
								mask = mask << 8;
							mask ^= 0xFFFFFFFF;
							int n = bytChaine2.length;
							bytes[bytepos++] = (byte) (n & 0x7F);
							n = (n >> 7) & mask;
							while (n != 0) {
								bytes[bytepos - 1] |= 0x80;
								bytes[bytepos++] = (byte) (n & 0x7F);
								n = n >> 7;
							}
						}
						int i2 = 0;
						while (i2 < bytChaine2.length) {
							bytes[bytepos++] = bytChaine2[i2];
							i2++;
						}
					}
					i++;
				}
			}
		}
		return bytepos - startPos;
	}

	/**
	 * Rebuilds titre and valeus from the stream and returns the bytes consumed. Reading past the
	 * end of the array throws ArrayIndexOutOfBoundsException.
	 */
	public int readBytes(byte[] bytes, int startPos, int protocole) {
		int bytepos = startPos;
		if (protocole >= 0) {
			byte bytChaine[] = null;
			{
				/* Lecture de la taille de la chaine */
				int taille = bytes[bytepos++] & 0x7F;
				int shift = 7, tmp;
				// tmp holds a sign-extended byte, but the mask keeps only its low seven bits.
				while ((bytes[bytepos - 1] & 0x80) != 0) {
					tmp = bytes[bytepos++];
					taille = taille | ((tmp & 0x7F) << shift);
					shift += 7;
				}
				bytChaine = new byte[taille];
				for (int i = 0; i < taille; i++)
					bytChaine[i] = 0;
				int i = 0;
				while (i < taille) {
					bytChaine[i] = bytes[bytepos++];
					i++;
				}
			}
			try {
				titre = new String(bytChaine, "utf-8");
			} catch (UnsupportedEncodingException e) {
			}
		}
		if (protocole >= 0) {
			{
				/* Lecture de la taille du tableau de chaines */
				int taille = bytes[bytepos++] & 0x7F;
				int shift = 7, tmp;
				while ((bytes[bytepos - 1] & 0x80) != 0) {
					tmp = bytes[bytepos++];
					taille = taille | ((tmp & 0x7F) << shift);
					shift += 7;
				}
				// The previous valeus array is replaced rather than reused, so arrays obtained
				// earlier from getValeus keep the old strings.
				valeus = new String[taille];
				int i = 0;
				while (i < taille) {
					byte bytChaine2[] = null;
					{
						/* Lecture de la taille de la chaine */
						int taille2 = bytes[bytepos++] & 0x7F;
						// shift is carried over from the count decode, so it must be reset to 7
						// before each string's length.
						shift = 7;
						while ((bytes[bytepos - 1] & 0x80) != 0) {
							tmp = bytes[bytepos++];
							taille2 = taille2 | ((tmp & 0x7F) << shift);
							shift += 7;
						}
						bytChaine2 = new byte[taille2];
						for (int i2 = 0; i2 < taille2; i2++)
							bytChaine2[i2] = 0;
						int i2 = 0;
						while (i2 < taille2) {
							bytChaine2[i2] = bytes[bytepos++];
							i2++;
						}
					}
					try {
						valeus[i] = new String(bytChaine2, "utf-8");
					} catch (UnsupportedEncodingException e) {
					}
					i++;
				}
			}
		}
		return bytepos - startPos;
	}

	/**
	 * Returns exactly what writeBytes would write. A one-byte title and a single two-byte value
	 * give 1+1 for the title, 1 for the count and 1+2 for the value, 6 bytes in all.
	 */
	public int countBytes(int protocole) {
		int bytepos = 0;
		if (protocole >= 0) {
			byte bytChaine[] = null;
			try {
				bytChaine = titre.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
			}
			{
				/* Calcul de la taille de la chaine */
				{
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = bytChaine.length;
					n = (n >> 7) & mask;
					while (n != 0) {
						bytepos += 1;
						n = n >> 7;
					}
					bytepos += 1;
				}
				int i = 0;
				while (i < bytChaine.length) {
					bytepos++;
					i++;
				}
			}
		}
		if (protocole >= 0) {
			{
				/* Calcul de la taille du tableau de chaines */
				{
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = valeus.length;
					n = (n >> 7) & mask;
					while (n != 0) {
						bytepos += 1;
						n = n >> 7;
					}
					bytepos += 1;
				}
				int i = 0;
				// Each value is encoded once here only to learn its UTF-8 length, which can differ
				// from its character count.
				while (i < valeus.length) {
					byte bytChaine2[] = null;
					try {
						bytChaine2 = valeus[i].getBytes("utf-8");
					} catch (UnsupportedEncodingException e) {
					}
					{
						/* Calcul de la taille de la chaine */
						{
							int mask = 0xFE;
							while ((mask << 8) != 0)
								mask = mask << 8;
							mask ^= 0xFFFFFFFF;
							int n = bytChaine2.length;
							n = (n >> 7) & mask;
							while (n != 0) {
								bytepos += 1;
								n = n >> 7;
							}
							bytepos += 1;
						}
						int i2 = 0;
						while (i2 < bytChaine2.length) {
							bytepos++;
							i2++;
						}
					}
					i++;
				}
			}
		}
		return bytepos;
	}
}
