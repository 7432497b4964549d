/*
 * Starts the user-directory migration as a background job and sends the browser to the service
 * that follows it. init reads the flags and texts from the request into fields, and run uses them:
 * when "start" was sent it builds the job properties and registers a
 * SIGESUserDirectorySynchronizer under the fixed key "USER_MIGRATION". It then redirects with that
 * key as jobId. Errors in run are logged through the error log manager fetched from the IoC
 * registry in the constructor, and traced.
 */
package tasks.sigesadmin;

import pt.digitalis.dif.ioc.DIFIoCRegistry;
import pt.digitalis.dif.utils.logging.IErrorLogManager;

import tasks.DIFBusinessLogic;
import tasks.DIFRedirection;
import tasks.DIFRequest;
import tasks.DIFTrace;
import tasks.job.DIFJobAlreadyExistException;
import tasks.job.DIFJobMandatoryProperties;
import tasks.job.DIFJobMandatoryServiceParams;
import tasks.job.DIFJobPool;

public class MigracaoUtilizadores extends DIFBusinessLogic
{
	/**
	 * Used as the job's count of executions before a sleep, unless NO_SLEEP was sent.
	 */
	protected static final int SLEEP_COUNTER = 100;
	protected static final int SMALL_SLEEP_TIME = 10000;

	IErrorLogManager errorLogManager;
	
	public MigracaoUtilizadores(){
		errorLogManager = (IErrorLogManager) DIFIoCRegistry.getRegistry().getImplementation(IErrorLogManager.class);
	}
    
	private String descProcesso;
    
    public String getDescProcesso() {
		return descProcesso;
	}

	public void setDescProcesso(String descProcesso) {
		this.descProcesso = descProcesso;
	}

	public String getTituloProcesso() {
		return tituloProcesso;
	}

	public void setTituloProcesso(String tituloProcesso) {
		this.tituloProcesso = tituloProcesso;
	}

	private String tituloProcesso;

	public boolean init() {
		boolean result = true;
		DIFTrace objTrace = this.getContext().getDIFTrace();
		try {		
			
			DIFRequest request = this.getContext().getDIFRequest();
			
			// Any NO_SLEEP attribute, even an empty one, turns sleeping off.
			this.setNoSleep(request.getAttribute("NO_SLEEP") != null);
			this.setDescProcesso((String)request.getAttribute("DESC_PROCESS"));
			this.setTituloProcesso((String)request.getAttribute("TITULO_PROCESS"));
			// Start is set only when the attribute exists and its string form is non-empty;
			// without it, run does nothing and returns true.
			this.setStart((request.getAttribute("start") != null && request.getAttribute("start").toString().length() > 0));
			

		} catch (Exception e) {
			e.printStackTrace();
			objTrace.doTrace("...." + e.getMessage());

			result = false;

		}

		

		return result;
	}    
	
	
	    public boolean isStart() {
		return start;
	}

	public void setStart(boolean start) {
		this.start = start;
	}

		private boolean start;
    /**
     * True - servico será regitado sem sleep
     */
    private boolean noSleep;
        
    /**
     * Regista o job de migração de utilizadores e redireciona para o serviço 144.
     */
    public boolean run()
    {
		DIFTrace objTrace = this.getContext().getDIFTrace();
		try {
			//se clicou no botao para registar o job
			if(isStart()){
				SIGESUserDirectorySynchronizer migraUilProc = new SIGESUserDirectorySynchronizer();
	
				
					// The success and failure targets are the same application 2, media 1, service
					// 144, stage 1 that the redirect below uses.
					DIFJobMandatoryServiceParams success = new DIFJobMandatoryServiceParams("2",
							"1", "144", "1");
					DIFJobMandatoryServiceParams fail = new DIFJobMandatoryServiceParams("2",
							"1", "144", "1");
					// instancia parametros mandatorios
					DIFJobMandatoryProperties jobProperties = new DIFJobMandatoryProperties();
					jobProperties.setDesc(this.getDescProcesso());
					jobProperties.setTitle(this.getTituloProcesso());
					jobProperties.setFailServ(fail);
					jobProperties.setSuccessServ(success);
	
					// indica a classe que ira corre o processo em si
					jobProperties.setProcessJob(migraUilProc);
					// indica se o processo deve ter sleep time ou nao
					if (noSleep) {
						// Both values are -1 when sleeping is off; otherwise the job gets the
						// sleep time and execution count constants above.
						jobProperties.setSleepTime(-1);
						jobProperties.setExecBeforeSleep(-1);
					} else {
						jobProperties.setSleepTime(SMALL_SLEEP_TIME);
						jobProperties.setExecBeforeSleep(SLEEP_COUNTER);
					}
					
					// indica o total de items de um processo
					jobProperties.setTotalItem(0L);
	
					// indica o id do processo e inicia o job
	
					String key = "USER_MIGRATION";
					// Because the key is fixed, a second start while the job exists throws
					// DIFJobAlreadyExistException; it is ignored, so the user is still redirected
					// to that job.
					try {
						DIFJobPool.getInstance().createJob(key, jobProperties,
								true);
						
					} catch (DIFJobAlreadyExistException e) {
						// o job ja existe: segue para o redirecionamento
					}
					DIFRequest request = this.getContext().getDIFRequest();
	
					DIFRedirection redirection = request.getDefaultRedirector();
	
					redirection.setApplication(Short.valueOf("2"));
					redirection.setMedia(Short.valueOf("1"));
					redirection.setService("144");
					redirection.setStage(Short.valueOf("1"));
	
					// The job key is passed as jobId so the target service can find the job.
					redirection.addParameter("jobId", key);
	
					request.setRedirection(redirection);
				
			}
			
			
			return true;
		} catch (Exception e) {
			
			errorLogManager
			.logError(
					"SigesAdmin",
					new StringBuilder()
							.append(MigracaoUtilizadores.class.getSimpleName())
							.append(".").append("run()")
							.toString()				
							,"Message: " + e.getMessage()
							+ " | Cause: " + e.getCause()
							+ " Localized Message: "
							+ e.getLocalizedMessage());
			e.printStackTrace();
			objTrace.doTrace("...." + e.getMessage(),
					0);

			return false;

		}
				
    }

	public void setNoSleep(boolean noSleep) {
		this.noSleep = noSleep;
	}
}
