package com.meltevan.command.packhead;

/**
 * initByte serializes the fields, and initHandShake fills them from received bytes.
 */
public interface IHandShake {
	
	public byte[] initByte();
	
	public void initHandShake(byte[] byteData);
}
