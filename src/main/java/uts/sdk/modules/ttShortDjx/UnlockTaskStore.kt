package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.Map
import io.dcloud.uts._uO

open class UnlockTaskStore {
	private var tasks = Map<String, UnlockTask>()

	/**
	 * Replaces any task already stored under the same taskId.
	 */
	open fun create(taskId: String): UnlockTask {
		val task = UnlockTask(
			taskId = taskId,
			didNotifyWillShow = false,
			cpm = "0",
			extra = _uO()
		)
		this.tasks.set(taskId, task)
		return task
	}

	open fun get(taskId: String): UnlockTask? {
		val task = this.tasks.get(taskId)
		if (task == null) {
			return null
		}
		return task
	}

	open fun markWillShow(options: NotifyUnlockAdWillShowOptions): Boolean {
		val task = this.get(options.taskId)
		if (task == null) {
			return false
		}
		task.didNotifyWillShow = true
		task.cpm = when (val minValue = options.cpm) {
			null -> "0"
			else -> minValue
		}
		return true
	}

	open fun complete(options: CompleteUnlockOptions): Boolean {
		val task = this.get(options.taskId)
		if (task == null) {
			return false
		}
		// Unlike markWillShow, a missing cpm keeps the value already on the task.
		task.cpm = when (val minValue = options.cpm) {
			null -> task.cpm
			else -> minValue
		}
		task.extra = when (val minValue = options.extra) {
			null -> _uO()
			else -> minValue
		}
		// Removed once completed, so a repeated complete for this taskId returns false.
		this.tasks.delete(options.taskId)
		return true
	}

	open fun clear() {
		this.tasks.clear()
	}
}
