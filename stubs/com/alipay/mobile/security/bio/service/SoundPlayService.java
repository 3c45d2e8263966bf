// Plain stand-in for the biometric SDK's sound player service (no audio device here).
package com.alipay.mobile.security.bio.service;

public class SoundPlayService {
}
