/*
 * Sets up the enrolment pages' shared context: the student and course codes from the request, plus
 * the current school year's code, label and periods. The validator fills the year data either from
 * the session or, when any of the three session keys is missing, from the current enrolment
 * periods in the database. It then writes the values back to the session. The run step depends on
 * that validation having filled the year label and periods map, and adds them to the response XML
 * as a "cabecalho" element. Subclasses also get a helper that turns the checked boxes of a
 * submitted form into enrolment rows.
 */
package tasks.sienet.baselogic;

import controller.exceptions.TaskException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import model.cse.dao.CSEFactoryHome;
import model.cse.dao.PeriodoData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pt.digitalis.utils.common.StringUtils;

import tasks.DIFBusinessLogic;
import tasks.DIFRequest;
import tasks.DIFSession;
import tasks.SigesNetSessionKeys;
import tasks.taskexceptions.InvalidSigesUserException;

public abstract class BaseBusinessLogicInscricoesEpoca extends DIFBusinessLogic {

	
	private Long 						cdAluno;
	private Integer 					cdCurso;
	private String						cdLectivo;			//Codigo do ano lectivo
	private String						dsLectivo;			//Descritivo do ano lectivo
	/**
	 * Maps each period's duration code (cdDuracao) to its computed label (cdDuracaoCalc), for the
	 * current school year only; it is shared through the session under PERIODOS.
	 */
	private HashMap<String, String>		periodos;
	
	/**
     * @see tasks.DIFBusinessLogic#baseInit()
     */
    public boolean baseInit() {
        
        DIFRequest request = this.getContext().getDIFRequest();
        
        // Either code may be left null here, and baseValidator then rejects the request with
        // InvalidSigesUserException.
        this.setCdAluno(request.getLongAttribute("cd_aluno"));
        this.setCdCurso(request.getIntegerAttribute("cd_curso"));
                
        return true;
    }
    
    
    /**
     * @see tasks.DIFBusinessLogic#baseRun()
     */
    public boolean baseRun() {
        
    	this.buildCabecalho();
    	
        return true;
    }
    
    
    /**
     * @see tasks.DIFBusinessLogic#baseValidator()
     */
    public void baseValidator() throws TaskException {

    	DIFSession objSession = this.getContext().getDIFSession();
    	
		if (this.getCdAluno() != null && this.getCdCurso() != null){
			// The database is queried again if even one of the three keys is absent, so all three
			// are always rebuilt and stored together.
			if ((objSession.getValue(SigesNetSessionKeys.CD_LECTIVO) == null) || (objSession.getValue(SigesNetSessionKeys.DESC_LECTIVO) == null) ||
				(objSession.getValue(SigesNetSessionKeys.PERIODOS) == null)	){
				
				try{
					ArrayList<PeriodoData> periodosLectivos = CSEFactoryHome.getFactory().findCurrentPeriodoLectivoInscricao();
					// With no rows, cdLectivo stays as it was; on a fresh object that is null,
					// which makes the check below throw.
					if(periodosLectivos.size() > 0){
						this.setCdLectivo(periodosLectivos.get(0).getCdLectivo());
						this.setDsLectivo(CSEFactoryHome.getFactory().getAnoLectivo(this.getCdLectivo()).getCdLectivoForm());
					}
					
					this.periodos = new HashMap<String, String>();
					
					// Periods from other school years in the result are skipped; only rows whose
					// year equals the first row's year go into the map.
					for (int i =0; i < periodosLectivos.size() ; i++ ){
						if (this.getCdLectivo().equals(periodosLectivos.get(i).getCdLectivo()))
							this.periodos.put(periodosLectivos.get(i).getCdDuracao(), periodosLectivos.get(i).getCdDuracaoCalc());
					}
				}catch(SQLException e){
					// A failed query leaves no year code, so the check below reports that no
					// school years are configured.
					this.setCdLectivo(null);
				}
			}else{
				this.setCdLectivo((String)objSession.getValue(SigesNetSessionKeys.CD_LECTIVO));
				this.setDsLectivo((String)objSession.getValue(SigesNetSessionKeys.DESC_LECTIVO));
				this.setPeriodos((HashMap<String, String>)objSession.getValue(SigesNetSessionKeys.PERIODOS));
			}

			if (this.getCdLectivo() == null)
				throw new TaskException("N\u00ef\u00bf\u00bdo existem Anos Lectivos configurados!");
			
			// The session is rewritten on both branches, so later requests take the cached path.
			this.putAtributtesOnSession();
		}else
			throw new InvalidSigesUserException("N&atilde;o foi possivel calcular o c&oacute;digo do Aluno",null,this.getContext().getDIFRequest());	
        
    }
    

	/**
	 * Gera o cabecalho XML com o ano lectivo e os respectivos periodos
	 */
	public void buildCabecalho(){
		Document dom = this.getContext().getXMLDocument();		
		Element root = dom.getDocumentElement();			
		
		Element head = dom.createElement("cabecalho");

		head.setAttribute("dsLectivo",this.getDsLectivo());
				
		// HashMap keys come back in no fixed order, so the "periodo" elements have no set order;
		// only the labels are written, not the duration codes.
		Iterator<String> periodosIterator = this.getPeriodos().keySet().iterator();
		
		while (periodosIterator.hasNext()){
			Element line = dom.createElement("periodo");
			line.setAttribute("dsPeriodo",this.getPeriodos().get(periodosIterator.next()));
			head.appendChild(line);
		}
				
		root.appendChild(head);
		
	}	

	
	
	
	
	public Long getCdAluno() {
		return cdAluno;
	}


	private void setCdAluno(Long cdAluno) {
		this.cdAluno = cdAluno;
	}


	public Integer getCdCurso() {
		return cdCurso;
	}


	private void setCdCurso(Integer cdCurso) {
		this.cdCurso = cdCurso;
	}


	public String getCdLectivo() {
		return cdLectivo;
	}


	private void setCdLectivo(String cdLectivo) {
		this.cdLectivo = cdLectivo;
	}



	public String getDsLectivo() {
		return dsLectivo;
	}


	public void setDsLectivo(String dsLectivo) {
		this.dsLectivo = dsLectivo;
	}

	
	/**
	 * Collects every request attribute named "check<suffix>" whose value is exactly "true"; the
	 * suffix is the key for the matching "combo_", "ConfigId_", "tipoDisciplina_" and
	 * "infoDiscip_" attributes.
	 */
	protected ArrayList<DadosInscricoes> getInscricoesFromRequest(DIFRequest request){
		
		ArrayList<DadosInscricoes> disciplinasInscrever = new ArrayList<DadosInscricoes>();
		
		Iterator<String> attributeItertator = request.getAttributeNames();
		String attribute = "";
		String attributeValue = "";
		while(attributeItertator.hasNext()){
			attribute = attributeItertator.next();
			if(attribute.startsWith("check")){
				if (request.getStringAttribute(attribute).equals("true")){
					attributeValue = attribute.substring("check".length(), attribute.length());

					String turmaValues = request.getStringAttribute("combo_" + attributeValue, null);
					
					String periodo = "";
					String turma = "";
					
					// A combo value such as "T1_2" gives turma "T1" and periodo "2"; a value with
					// no underscore is taken whole as the turma; a missing combo leaves both
					// empty.
					if (turmaValues != null && turmaValues.contains("_")){
						String [] splitTurmaValues = turmaValues.split("_");
						turma = splitTurmaValues[0];
						periodo = splitTurmaValues[1];
					}else{
						if ( turmaValues != null ){
							turma = turmaValues;
						}
					}
					
					// The period from the combo wins; when it is empty, the period is decoded from
					// the suffix, as the year and subject always are.
					disciplinasInscrever.add(new DadosInscricoes(SIENetUtil.decodeLectivo(attributeValue), StringUtils.isNotEmpty(periodo) ? periodo : SIENetUtil.decodePeriodo(attributeValue), SIENetUtil.decodeDiscip(attributeValue), 
																turma,
																request.getStringAttribute("ConfigId_" + attributeValue, null),
																request.getStringAttribute("tipoDisciplina_" + attributeValue, null),
																request.getStringAttribute("infoDiscip_" + attributeValue, null)));
				}
			}
		}
		
		return disciplinasInscrever;
		
	}


	public HashMap<String, String> getPeriodos() {
		return periodos;
	}


	public void setPeriodos(HashMap<String, String> periodos) {
		this.periodos = periodos;
	}  
	
	private void putAtributtesOnSession(){
		DIFSession objSession = this.getContext().getDIFSession();
		objSession.putValue(SigesNetSessionKeys.CD_LECTIVO, this.getCdLectivo());
		objSession.putValue(SigesNetSessionKeys.DESC_LECTIVO, this.getDsLectivo());
		objSession.putValue(SigesNetSessionKeys.PERIODOS, this.getPeriodos());
	}


}
