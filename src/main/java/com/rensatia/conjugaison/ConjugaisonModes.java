/*
 * Holds a named list of ConjugaisonTemp entries and converts it to and from bytes in a
 * caller-supplied array. writeBytes emits the name as a varint length followed by its UTF-8 bytes,
 * then a varint entry count, then hands each entry to ConjugaisonTemp.writeBytes. readBytes
 * consumes the same layout in the same order, and countBytes predicts the exact size writeBytes
 * will use. Every method returns a byte count that the enclosing ConjugaisonVerbe adds to its own
 * position, which is how nested records follow one another in one array.
 */
package com.rensatia.conjugaison;

import java.io.UnsupportedEncodingException;

public class ConjugaisonModes {
	private String nom = "";
	/**
	 * Defaults to an empty array so that a fresh instance serializes as a zero count instead of
	 * failing.
	 */
	private ConjugaisonTemp[] temps = new ConjugaisonTemp[0];

	public ConjugaisonModes() {
	}

	public ConjugaisonModes(String pnom, ConjugaisonTemp[] ptemps) {
		nom = pnom;
		// The array reference is kept as given, so later changes by the caller show up in the
		// serialized output.
		temps = ptemps;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String pnom) {
		nom = pnom;
	}

	public ConjugaisonTemp[] getTemps() {
		return temps;
	}

	public void setTemps(ConjugaisonTemp[] ptemps) {
		temps = ptemps;
	}

	/**
	 * Writes at startPos and returns how many bytes were written. bytes must have at least
	 * countBytes(protocole) free slots from there. Any negative protocole writes nothing and
	 * returns 0.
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
					// Shifting 0xFE left until the next shift would lose it leaves 0xFE000000, and
					// flipping every bit gives 0x01FFFFFF. Masking after the first shift by seven
					// clears the sign-extended bits, so that shift acts like an unsigned one.
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = bytChaine.length;
					// The length goes out low seven bits first, and each earlier byte gets its
					// 0x80 flag set once another byte follows. For 300 this writes 0xAC then 0x02.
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
				/* Ecriture de la taille du tableau de ConjugaisonTemp */
				{
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = temps.length;
					bytes[bytepos++] = (byte) (n & 0x7F);
					n = (n >> 7) & mask;
					while (n != 0) {
						bytes[bytepos - 1] |= 0x80;
						bytes[bytepos++] = (byte) (n & 0x7F);
						n = n >> 7;
					}
				}
				int i = 0;
				while (i < temps.length) {
					// Each entry writes right after the previous one and reports its own size,
					// which advances bytepos.
					bytepos += temps[i].writeBytes(bytes, bytepos,
							protocole);
					i++;
				}
			}
		}
		return bytepos - startPos;
	}

	/**
	 * Reads the layout written by writeBytes from startPos, replaces nom and temps, and returns
	 * the number of bytes consumed.
	 */
	public int readBytes(byte[] bytes, int startPos, int protocole) {
		int bytepos = startPos;
		if (protocole >= 0) {
			byte bytChaine[] = null;
			{
				/* Lecture de la taille de la chaine */
				int taille = bytes[bytepos++] & 0x7F;
				int shift = 7, tmp;
				// Keeps reading while the byte just taken has 0x80 set, ORing each seven-bit group
				// in at the next shift. For example, 0xAC 0x02 gives 44 | 2<<7 = 300.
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
			// Every Java platform must support UTF-8, so the empty catch is never entered.
			try {
				nom = new String(bytChaine, "utf-8");
			} catch (UnsupportedEncodingException e) {
			}
		}
		if (protocole >= 0) {
			{
				/* Lecture de la taille du tableau de ConjugaisonTemp */
				int taille = bytes[bytepos++] & 0x7F;
				int shift = 7, tmp;
				while ((bytes[bytepos - 1] & 0x80) != 0) {
					tmp = bytes[bytepos++];
					taille = taille | ((tmp & 0x7F) << shift);
					shift += 7;
				}
				// All entries are created before any is read, and each is then filled in place in
				// stream order.
				temps = new ConjugaisonTemp[taille];
				int i = 0;
				while (i < taille) {
					temps[i] = new ConjugaisonTemp();
					i++;
				}
				i = 0;
				while (i < taille) {
					bytepos += temps[i]
							.readBytes(bytes, bytepos, protocole);
					i++;
				}
			}
		}
		return bytepos - startPos;
	}

	/**
	 * Mirrors writeBytes without touching memory. It counts one byte for the first seven length
	 * bits, one more per further nonzero seven-bit group, the payload bytes, and each entry's own
	 * count. A 300-byte name counts as 2 + 300.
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
			{
				/* Calcul de la taille du tableau de ConjugaisonTemp */
				{
					int mask = 0xFE;
					while ((mask << 8) != 0)
						mask = mask << 8;
					mask ^= 0xFFFFFFFF;
					int n = temps.length;
					n = (n >> 7) & mask;
					while (n != 0) {
						bytepos += 1;
						n = n >> 7;
					}
					bytepos += 1;
				}
				int i = 0;
				while (i < temps.length) {
					bytepos += temps[i].countBytes(protocole);
					i++;
				}
			}
		}
		return bytepos;
	}
}
