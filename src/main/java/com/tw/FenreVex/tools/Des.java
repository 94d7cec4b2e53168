/*
 * Encrypts text with DES in CBC mode with PKCS5 padding, returns the ciphertext as uppercase hex,
 * and reverses this for decryption. Each public method turns the string into UTF-8 bytes or
 * hex-decodes it, builds the key and the fixed IV, runs a fresh Cipher and converts back. The
 * one-argument forms use the built-in key, and the two-argument forms use a key the caller passes
 * in. The private helpers hand-code the hex conversion and the signed/unsigned byte mapping it
 * relies on.
 */
package com.tw.FenreVex.tools;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Des 
{
	/**
	 * Every call uses this same IV, so one plaintext under one key always gives the same
	 * ciphertext, and decryption must use the same IV.
	 */
	private static final byte[] iv = { 1, 2, 3, 4, 5, 6, 7, 8};
	private static final String baseAlgorithm = "DES";
	private static final String algorithm = "DES/CBC/PKCS5Padding";
	private static final String encoding = "utf-8";
	private static final String desKey = "TwDwnSvr";

	public Des()
	{

	}
	
	public static String encryption(String strContent) throws Exception
	{
		// Padding always adds 1 to 8 bytes, so n input bytes give 8*(n/8+1) cipher bytes and twice
		// that many hex characters: 5 bytes give 16 characters and 8 bytes give 32.
		String strResult = "";
		
		// 字符串转字节数组
		byte[] content = strContent.getBytes(encoding);
			
		//  设置向量
		IvParameterSpec iv_spec = new IvParameterSpec(iv);
			

		SecretKeySpec key_spec = new SecretKeySpec(desKey.getBytes(), baseAlgorithm);

		// 获取密码例
		Cipher cipher = Cipher.getInstance(algorithm);
		// 初始化密码对象
		cipher.init(Cipher.ENCRYPT_MODE, key_spec, iv_spec);
		// 计算内容
		byte[] encryptContent = cipher.doFinal(content);
		
		// 字节数组转字符编码
		strResult = bytesToString(encryptContent);
		
		return  strResult;
	}
	
	public static String encryption(String strKey, String strContent) throws Exception
	{
		String strResult = "";
		
		// 字符串转字节数组
		byte[] content = strContent.getBytes(encoding);
			
		//  设置向量
		IvParameterSpec iv_spec = new IvParameterSpec(iv);
			

		SecretKeySpec key_spec = new SecretKeySpec(strKey.getBytes(), baseAlgorithm);

		// 获取密码例
		Cipher cipher = Cipher.getInstance(algorithm);
		// 初始化密码对象
		cipher.init(Cipher.ENCRYPT_MODE, key_spec, iv_spec);
		// 计算内容
		byte[] encryptContent = cipher.doFinal(content);
		
		// 字节数组转字符编码
		strResult = bytesToString(encryptContent);
		
		return  strResult;
	}
	
	
	/**
	 * The input must be hex made with the same key and IV, covering whole 8-byte blocks; otherwise
	 * doFinal throws, for example on bad padding.
	 */
	public static String decrypt(String strContent) throws Exception
	{
		String strResult = null;
		
		//  字符编码转字节数组
		byte[] content = StringToBytes(strContent);

		//  设置向量
		IvParameterSpec iv_spec = new IvParameterSpec(iv);

		// 设置key
		SecretKeySpec key_spec = new SecretKeySpec(desKey.getBytes(), baseAlgorithm);

		// 获取密码例
		Cipher cipher = Cipher.getInstance(algorithm);
		// 初始化密码对象
		cipher.init(Cipher.DECRYPT_MODE, key_spec, iv_spec);
		// 计算内容
		byte[] decryptContent = cipher.doFinal(content);
		
		// 字节数组转字符串
		strResult = new String(decryptContent, encoding);
		
		return strResult;
	}
	
	public static String decrypt(String strKey, String strContent) throws Exception
	{
		String strResult = null;
		
		//  字符编码转字节数组
		byte[] content = StringToBytes(strContent);

		//  设置向量
		IvParameterSpec iv_spec = new IvParameterSpec(iv);

		// 设置key
		SecretKeySpec key_spec = new SecretKeySpec(strKey.getBytes(), baseAlgorithm);

		// 获取密码例
		Cipher cipher = Cipher.getInstance(algorithm);
		// 初始化密码对象
		cipher.init(Cipher.DECRYPT_MODE, key_spec, iv_spec);
		// 计算内容
		byte[] decryptContent = cipher.doFinal(content);
		
		// 字节数组转字符串
		strResult = new String(decryptContent, encoding);
		
		return strResult;
	}
	
	
	private static String bytesToString(byte[] sBytes) 
	{
		String strHex = new String("");
		// Appends two characters per byte, high nibble first; an empty array returns an empty
		// string.
		for (int i = 0; i < sBytes.length; i++) 
		{
			short b = byteToShort(sBytes[i]);
			short s0, s1;
		    // Splits the unsigned value into nibbles: for byte -56, byteToShort gives 200, s0 is 8
		    // and s1 is 12, which produces "C8".
		    s0 = (short)(b & 15);
		    s1 = (short)(b & 240);
		    s1 >>= 4;
		    
		    if(s1>=0 && s1<=9)
		    	s1 += '0';
		    else
		    	s1 = (short)('A' + (s1-10));
		    
		    if(s0>=0 && s0<=9)
		    	s0 += '0';
		    else
		    	s0 = (short)('A' + (s0-10)); 
		    
		    strHex += (char)s1;
		    strHex += (char)s0;
		}
		
		return strHex;
	}
	
	private static byte[] StringToBytes(String str)
	{
		// Reads two characters per output byte, so a trailing odd character is ignored; a string
		// of length 5 gives 2 bytes.
		byte[] bytes = new byte[str.length()/2];
		
		char c0, c1;
		short s0, s1;

		for(int i=0; i<str.length()/2; i++)
		{
			c0 = str.charAt(i*2);
			c1 = str.charAt(i*2+1);

			s0 = 0;
			s1 = 0;

			// Upper- and lower-case hex are both accepted, and any other character counts as 0 in
			// the high nibble.
			if(c0>='0' && c0<='9')
				s0 = (short)(c0 - '0');
			else if(c0>='A' && c0<='F')
				s0 = (short)(c0 - 'A' + 10);
			else if(c0>='a' && c0<='f')
				s0 = (short)(c0 - 'a' + 10);
			else
				s0 = 0;

			s0 <<= 4;

			if(c1>='0' && c1<='9')
				s1 = (short)(c1 - '0');
			else if(c1>='A' && c1<='F')
				s1 = (short)(c1 - 'A' + 10);
			else if(c1>='a' && c1<='f')
				s1 = (short)(c1 - 'a' + 10);
			else
				s0 = 0; // 低位非法时整个字节置0

			// When the low character was not hex, s0 was zeroed and s1 is still 0, so the byte
			// becomes 0. For example, "Cz" decodes to 0, while "zC" decodes to 12.
			s0 |= s1;

			bytes[i] = shortToByte(s0);
	
		}

		return bytes;
	}
	
	private static byte shortToByte(short shortValue)
	{
		byte source = 0;
		
		// Keeps only the low 8 bits, then rebuilds the signed byte: 200 becomes -128 | 72, which
		// is -56, the same as a plain (byte) cast.
		shortValue = (short) (shortValue&0xff);  
		
		if(shortValue<=127)
		{
			source = (byte)shortValue;
		}
		else
		{
			source = 1;
			source <<=7;
			shortValue -= 128;
			source |= shortValue;
		}

		return source;
	}
	
	public static short byteToShort(byte bValue)
	{
	    short bValueL = 0;
	    
	    // Maps a signed byte to 0..255: for -56 the low seven bits are 72, and adding 128 gives
	    // 200. Non-negative bytes pass through unchanged.
	    if ( ( bValue & 0x80 ) != 0 )
	    {
	    	bValueL = (short) (bValue&0x7F);
	        bValueL += 128;
	    }
	    else
	    {
	    	bValueL = bValue;
	    }
	  
	    return bValueL;                                          
	}
}
