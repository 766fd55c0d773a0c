/*
 * Holds a name, a one-byte type and an array of ConjugaisonModes, and sits at the top of the
 * serialized tree. The byte layout is the name as a varint length plus UTF-8 bytes, the type byte
 * as is, a varint mode count, then each mode's own bytes. readBytes, writeBytes and countBytes
 * walk it in that order. toBytes sizes an array with countBytes(0) before writing, and the
 * one-argument overloads use offset 0 with protocole 0.
 */
package com.rensatia.conjugaison;

import java.io.UnsupportedEncodingException;

public class ConjugaisonVerbe {
	private String nom = "";
	private byte type = 0;
	/**
	 * Empty by default, so a new instance serializes as zero modes.
	 */
	private ConjugaisonModes[] modes = new ConjugaisonModes[0];

	public ConjugaisonVerbe() {
	}

	public ConjugaisonVerbe(String pnom, byte ptype, ConjugaisonModes[] pmodes) {
		nom = pnom;
		type = ptype;
		modes = pmodes;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String pnom) {
		nom = pnom;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte ptype) {
		type = ptype;
	}

	public ConjugaisonModes[] getModes() {
		return modes;
	}

	public void setModes(ConjugaisonModes[] pmodes) {
		modes = pmodes;
	}

	/**
	 * Returns the number of bytes written from startPos. The buffer must already be large enough,
	 * since nothing here grows it.
	 */
	public int writeBytes(byte[] bytes, int startPos, int protocole) {
		int bytepos = startPos;
		if (protocole >= 0) {
			byte bytChaine[] = null;
			try {
				bytChaine = nom.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
			}
			{
				/* Ecriture de la taille de la chaine */
				{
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
			// The type takes exactly one byte with no length prefix, which is why countBytes adds
			// a fixed 1 for it.
			bytes[bytepos++] = type;
		}
		if (protocole >= 0) {
			{
				/* Ecriture de la taille du tableau de ConjugaisonModes */
				{
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = modes.length;
					bytes[bytepos++] = (byte) (n & 0x7F);
					// A count of 0 writes only the single 0x00 byte and skips the loop.
					n = (n >> 7) & mask;
					while (n != 0) {
						bytes[bytepos - 1] |= 0x80;
						bytes[bytepos++] = (byte) (n & 0x7F);
						n = n >> 7;
					}
				}
				int i = 0;
				while (i < modes.length) {
					bytepos += modes[i].writeBytes(bytes, bytepos,
							protocole);
					i++;
				}
			}
		}
		return bytepos - startPos;
	}

	/**
	 * Replaces all three fields from the stream and returns the bytes consumed, which tells a
	 * caller where the next record starts.
	 */
	public int readBytes(byte[] bytes, int startPos, int protocole) {
		int bytepos = startPos;
		if (protocole >= 0) {
			byte bytChaine[] = null;
			{
				/* Lecture de la taille de la chaine */
				int taille = bytes[bytepos++] & 0x7F;
				int shift = 7, tmp;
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
				nom = new String(bytChaine, "utf-8");
			} catch (UnsupportedEncodingException e) {
			}
		}
		if (protocole >= 0) {
			type = bytes[bytepos++];
		}
		if (protocole >= 0) {
			{
				/* Lecture de la taille du tableau de ConjugaisonModes */
				int taille = bytes[bytepos++] & 0x7F;
				int shift = 7, tmp;
				while ((bytes[bytepos - 1] & 0x80) != 0) {
					tmp = bytes[bytepos++];
					taille = taille | ((tmp & 0x7F) << shift);
					shift += 7;
				}
				// Modes are allocated first, and each is then read at the position left by the
				// previous one.
				modes = new ConjugaisonModes[taille];
				int i = 0;
				while (i < taille) {
					modes[i] = new ConjugaisonModes();
					i++;
				}
				i = 0;
				while (i < taille) {
					bytepos += modes[i].readBytes(bytes, bytepos, protocole);
					i++;
				}
			}
		}
		return bytepos - startPos;
	}

	/**
	 * Must follow writeBytes field for field. Any change to the layout there needs the same change
	 * here, or toBytes will allocate the wrong size.
	 */
	public int countBytes(int protocole) {
		int bytepos = 0;
		if (protocole >= 0) {
			byte bytChaine[] = null;
			try {
				bytChaine = nom.getBytes("utf-8");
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
			bytepos++;
		}
		if (protocole >= 0) {
			{
				/* Calcul de la taille du tableau de ConjugaisonModes */
				{
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = modes.length;
					n = (n >> 7) & mask;
					while (n != 0) {
						bytepos += 1;
						n = n >> 7;
					}
					bytepos += 1;
				}
				int i = 0;
				while (i < modes.length) {
					bytepos += modes[i].countBytes(protocole);
					i++;
				}
			}
		}
		return bytepos;
	}

	public byte[] toBytes() {
		// countBytes(0) matches writeBytes(tab, 0, 0), so the array is filled exactly with no
		// spare bytes.
		byte[] tab = new byte[countBytes(0)];
		writeBytes(tab);
		return tab;
	}

	/**
	 * Reads from offset 0 with protocole 0, the same defaults the writers use.
	 */
	public int readBytes(byte[] bytes) {
		return readBytes(bytes, 0, 0);
	}

	public int writeBytes(byte[] bytes) {
		return writeBytes(bytes, 0, 0);
	}
}
