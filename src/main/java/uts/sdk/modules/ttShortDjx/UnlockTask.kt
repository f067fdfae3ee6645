package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * State of one unlock flow; the store creates it with cpm "0", an empty extra and
 * didNotifyWillShow false.
 */
open class UnlockTask : UTSObject {
	@JsonNotNull
	open var taskId: String
	@JsonNotNull
	open var didNotifyWillShow: Boolean
	@JsonNotNull
	open var cpm: String
	@JsonNotNull
	open var extra: UTSJSONObject

	constructor(
		taskId: String,
		didNotifyWillShow: Boolean = false,
		cpm: String,
		extra: UTSJSONObject
	) : super() {
		this.taskId = taskId;
		this.didNotifyWillShow = didNotifyWillShow;
		this.cpm = cpm;
		this.extra = extra;
	}
}
