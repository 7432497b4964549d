package tasks.job;

/** O trabalho que um job corre, item a item. */
public interface DIFJobProcess {

	/** Prepara o trabalho; devolve o número de items a processar. */
	long prepare() throws Exception;

	/** Processa o item seguinte; false quando já não há nenhum. */
	boolean processNextItem() throws Exception;
}
