/*
 * Encrypts and decrypts with single DES in ECB mode without padding, taking the key from the
 * password's bytes. The String overloads wrap the byte versions with UTF-8 and the package's
 * Base64 class.
 */
package com.elbevel.base.utils;

import java.io.UnsupportedEncodingException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtils {
  
	/**
	 * With NoPadding the input length must be a multiple of 8 bytes or doFinal throws; ECB handles
	 * each 8-byte block on its own.
	 */
	public static final String ALGORITHM_DES = "DES/ECB/NoPadding";
	
	/**
	 * DES加密
	 * 
	 * @param src
	 *            UTF-8明文
	 * @return Base64编码的密文
	 */
	public static String crypto(String src, String password) {

		String result = "";
		try {
			byte[] encrypted = crypto(src.getBytes("UTF-8"), password);
			if (encrypted != null) {
				// Skipped when the byte version returns null, which leaves "".
				result = new String(Base64.encode(encrypted), "UTF-8");
			}
		} catch (UnsupportedEncodingException e) {

		}
		return result;
	}
	
	/**
	 * Any failure, such as a password shorter than 8 bytes or a bad input length, is caught and
	 * yields null.
	 */
	public static byte[] crypto(byte[] src, String password) {

		byte[] result = null;
		try {
			// DESKeySpec uses only the first 8 bytes; getBytes here uses the platform default
			// charset.
			DESKeySpec dks = new DESKeySpec(password.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			Key secretKey = keyFactory.generateSecret(dks);			
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);			
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);			
		    result = cipher.doFinal(src);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * DES解密
	 * 
	 * @param src
	 *            Base64编码的密文
	 * @return UTF-8明文
	 */
	public static String desCryptos(String src, String password) {
        String result = "";
		try {
           result = new String(desCryptos(Base64.decode(src), password),"UTF-8");  
        } catch (UnsupportedEncodingException e) {
        	
        }
		return result;
	}

	/**
	 * DES解密
	 * 
	 * @param src
	 * @return 解密后的字节，失败时为null
	 */
	public static byte[] desCryptos(byte[] src, String password) {

		byte[] result = null;
		try {
			DESKeySpec dks = new DESKeySpec(password.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			Key secretKey = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			result = cipher.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
 
}
