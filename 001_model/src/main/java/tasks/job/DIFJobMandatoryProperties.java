package tasks.job;

/**
 * O que um job precisa: título e descrição, o processo a correr, os serviços a mostrar se acabar bem ou falhar, e
 * o ritmo (uma pausa de sleepTime ms a cada execBeforeSleep items; -1 sem pausas). totalItem 0: o total é o que o
 * processo contar ao preparar-se.
 */
public class DIFJobMandatoryProperties {

	private String desc;

	private String title;

	private DIFJobMandatoryServiceParams failServ;

	private DIFJobMandatoryServiceParams successServ;

	private DIFJobProcess processJob;

	private int sleepTime;

	private int execBeforeSleep;

	private long totalItem;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public DIFJobMandatoryServiceParams getFailServ() {
		return failServ;
	}

	public void setFailServ(DIFJobMandatoryServiceParams failServ) {
		this.failServ = failServ;
	}

	public DIFJobMandatoryServiceParams getSuccessServ() {
		return successServ;
	}

	public void setSuccessServ(DIFJobMandatoryServiceParams successServ) {
		this.successServ = successServ;
	}

	public DIFJobProcess getProcessJob() {
		return processJob;
	}

	public void setProcessJob(DIFJobProcess processJob) {
		this.processJob = processJob;
	}

	public int getSleepTime() {
		return sleepTime;
	}

	public void setSleepTime(int sleepTime) {
		this.sleepTime = sleepTime;
	}

	public int getExecBeforeSleep() {
		return execBeforeSleep;
	}

	public void setExecBeforeSleep(int execBeforeSleep) {
		this.execBeforeSleep = execBeforeSleep;
	}

	public long getTotalItem() {
		return totalItem;
	}

	public void setTotalItem(long totalItem) {
		this.totalItem = totalItem;
	}
}
