/*
 * Keeps unlock tasks in memory, keyed by task id: create registers a fresh task, markWillShow and
 * complete update it, and complete also removes it, so later calls for that id return false.
 */
package uts.sdk.modules.ttShortDjx

import io.dcloud.uts.Map
import io.dcloud.uts._uO

open class UnlockTaskStore {
	private var tasks = Map<String, UnlockTask>()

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
		return this.tasks.get(taskId)
	}

	open fun markWillShow(options: NotifyUnlockAdWillShowOptions): Boolean {
		val task = this.get(options.taskId)
		if (task == null) {
			return false
		}
		task.didNotifyWillShow = true
		// A missing cpm resets to "0" here, while complete keeps the stored value.
		task.cpm = options.cpm ?: "0"
		return true
	}

	open fun complete(options: CompleteUnlockOptions): Boolean {
		val task = this.get(options.taskId)
		if (task == null) {
			return false
		}
		task.cpm = options.cpm ?: task.cpm
		task.extra = options.extra ?: _uO()
		this.tasks.delete(options.taskId)
		return true
	}

	open fun clear() {
		this.tasks.clear()
	}
}
