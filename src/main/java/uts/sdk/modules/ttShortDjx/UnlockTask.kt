/*
 * Holds the mutable state of one unlock task: its id, whether the will-show notice arrived, a cpm
 * string and an extra JSON object.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class UnlockTask : UTSObject {
	@JsonNotNull
	var taskId: String
	@JsonNotNull
	var didNotifyWillShow: Boolean
	@JsonNotNull
	var cpm: String
	@JsonNotNull
	var extra: UTSJSONObject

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
