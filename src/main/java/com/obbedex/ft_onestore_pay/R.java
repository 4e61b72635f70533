package com.obbedex.ft_onestore_pay;

public final class R {
	private R() {
	}

	public static final class string {
		private string() {
		}

		/**
		 * R.string.app_name
		 * *
		 */
		public static final int app_name = 0x7f080000;

		/**
		 * R.string.bjmgf_sdk_dialog_pay_failed
		 * *
		 */
		public static final int bjmgf_sdk_dialog_pay_failed = 0x7f080067;
	}
}
