/*
 * Lists a student's exam-period enrolments for the current academic year and chosen periods, and
 * can also produce a PDF proof of enrolment. init reads the mostraComprovativo and print flags
 * from the request and then calls baseInit. run then counts the periods still open for enrolment,
 * builds the enrolment datatable and, when print is set, renders the report, putting each result
 * into the context response. While the table is built, coincidence-reason lookups are cached in a
 * per-instance map, so a repeated reason reads the SIGES dataset only once.
 */
package tasks.sienet;

import controller.exceptions.TaskException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.cse.dao.AvaliacaoAlunoData;
import model.cse.dao.AvaliacaoTurmaData;
import model.cse.dao.CSEFactoryHome;
import model.cxa.ItemContaCorrenteData;
import model.cxa.dao.CXAFactoryHome;
import model.sie.dao.InscricaoExamesDiscipData;
import model.sie.dao.SIEFactoryHome;
import model.sie.dao.StatusInscricaoExameData;

import org.hibernate.Session;

import pt.digitalis.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.digitalis.dif.ioc.DIFIoCRegistry;
import pt.digitalis.dif.model.dataset.DataSetException;
import pt.digitalis.dif.presentation.documents.DocumentResponseReportImpl;
import pt.digitalis.siges.SIGESException;
import pt.digitalis.siges.model.ISIGESInstance;
import pt.digitalis.siges.model.data.cse.TableMotivosCoincide;
import pt.digitalis.siges.model.rules.sie.SIEConfiguration;
import pt.digitalis.utils.reporting.ReportExportFormat;

import tasks.sienet.baselogic.BaseBusinessLogicInscricoesEpoca;
import tasks.taglibs.transferobjects.datatable.Datatable;

import util.sql.OrderByClause;

public class ConsultaInscricoesEpocas extends BaseBusinessLogicInscricoesEpoca {

	/**
	 * Indica se deve ser mostrado o comprovativo
	 */
	private boolean mostraComprovativo = false;

	/**
	 * coleccao de motivos de coincidencia
	 */
	private Map<String, TableMotivosCoincide> motivosCoincidencia = new HashMap<String, TableMotivosCoincide>();
	
	/**
	 * Indica se e para imprimir
	 */
	private boolean print;
	
	/**
	 * Resolved once from the IoC registry when the object is built and used only by
	 * getMotivoCoincidencia; buildComprovativoSIE resolves its own initializer.
	 */
	private ISIGESInstanceInitializer sigesInstanceInit = (ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);

	/**
	 * Constroi um InputStream do relatorio Comprovativo SIE
	 * 
	 * @return Stream com o relatorio
	 */
	public InputStream buildComprovativoSIE() {
		 		
		// The PDF is written into an in-memory byte buffer, which is then wrapped as the returned
		// stream.
		DocumentResponseReportImpl documentResponse = new DocumentResponseReportImpl("ComprovativoSIE", ReportExportFormat.PDF);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

		// Declared outside the try so the catch block can roll back; if it is still null, the
		// failure came before a session was obtained and no rollback is attempted.
		Session session = null;
	
		try {
			// Only the period keys are used, each followed by a comma; for example, keys S1 and S2
			// give "S1,S2," in the map's iteration order.
			String periodosFormated = "";

			for (Map.Entry<String, String> entry : getPeriodos().entrySet()) {
				periodosFormated += entry.getKey() + ",";
			}

			ISIGESInstance sigesInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getSIGESInstance(null);
			
			Map<String, Object> props = new HashMap<String,Object>();
			props.put("cdLectivo", getCdLectivo());
			props.put("cdCurso", getCdCurso().toString());
			props.put("cdAluno", getCdAluno().toString());					

			// With an empty period map the report gets no listaDuracoes parameter at all, rather
			// than an empty list.
			if (!"".equals(periodosFormated)){
				props.put("listaDuracoes", periodosFormated);
			}

			documentResponse.getReport().setTemplatePath(SIEConfiguration.getInstance().getComprovativoSIETemplate());
			documentResponse.getReport().setParameters(props);
			
			session = sigesInstance.getSession();
			
			// The transaction is opened before compiling and filling so that the report's queries
			// on the session's JDBC connection fall between the commit and the rollback below.
			session.beginTransaction();
			
			documentResponse.getReport().compileReport();
			documentResponse.getReport().fillReportFromConnection(sigesInstance.getSession().connection());
			documentResponse.getReport().generateReport(sigesInstance.getSession().connection(), outputStream);
			
			session.getTransaction().commit();

			// On any exception the stack trace is printed, the transaction is rolled back if a
			// session exists, and null is returned, which run passes straight to putResponse.
			return new ByteArrayInputStream(outputStream.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
			if (session != null)
				session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * Constroi a tabela com as inscricoes em epocas e coloca-a na resposta
	 * 
	 * @throws SIGESException 
	 * @throws DataSetException 
	 */
	private void buildEpocasInscricaoTable() throws SIGESException, DataSetException {

		// Ensures the justification column header is added at most once, the first time a status
		// "4" row has a non-empty justification.
		boolean adicionouJustificacao = false;
		
		Datatable datatableEpocas = new Datatable();
		datatableEpocas.addHeader("discip", "DISCIPLINA", false);
		datatableEpocas.addHeader("lectivo", "LECTIVOS", false);
		datatableEpocas.addHeader("epoca", "EPOCA", false);
		datatableEpocas.addHeader("turma", "TURMA", false);
		datatableEpocas.addHeader("data", "DATA", false);
		datatableEpocas.addHeader("status", "STATUS", false);	
		datatableEpocas.addHeader("referencias", "REFERENCIAS", false);		
		datatableEpocas.addHeader("accao", "ACCAO", false);
		datatableEpocas.addHeader("coincidencia", false);

		try {

			// These two status codes are compared with each row: validated rows trigger the
			// evaluation and payment lookups, and pending rows of the current year get the delete
			// action.
			StatusInscricaoExameData statusPendente = SIEFactoryHome.getFactory().getStatusInscricaoExames("P");
			StatusInscricaoExameData statusValidado = SIEFactoryHome.getFactory().getStatusInscricaoExames("V");
			// Recupera as inscricoes ordenadas por ano lectivo ascendente e
			// por estado inscricao descendente
			OrderByClause orderBy = CSEFactoryHome.getFactory().getNewOrderByClause(2);
			// Year ascending, then status descending, keeps rows of one status together within a
			// year, which the separator logic in the loop relies on.
			orderBy.addProperty("CdLectivo", "ASC");
			orderBy.addProperty("CdStaInscExame", "DESC");

			ArrayList<InscricaoExamesDiscipData> inscricoesExames = SIEFactoryHome.getFactory().getInscricaoExames(getCdLectivo(), getPeriodos(), getCdAluno(), getCdCurso(), orderBy);


			// "S" when at least one enrolment was found, otherwise "N".
			getContext().putResponse("podeImprimirComprovativo", inscricoesExames.size() != 0 ? "S" : "N");
			
			boolean inStatusValidado = false;

			List<String> footNotes = new ArrayList<String>();
			// This filler occupies index 0 so that indexOf gives footnote numbers starting at 1;
			// the first reason added becomes note "1".
			footNotes.add("NUNCA é utilizado. Existe para que o indice da lista comece no valor 1");
			
			// Empty means no year has been seen yet; it is set at the end of each iteration.
			String cdLectivo = "";
			
			
			for (int i = 0; i < inscricoesExames.size(); i++) {
				
				String discplinaFootNoteIndex = null;
				boolean linkAvaliacao = false;
				
				InscricaoExamesDiscipData inscricao = inscricoesExames.get(i);
				
				String rowId = String.valueOf(i);
				
				// A year separator is added whenever the year changes, and the validated flag is
				// reset so the validated sub-header appears again in the new year.
				if (cdLectivo.equals("") || !cdLectivo.equals(inscricao.getCdLectivo())) {
					datatableEpocas.addSeparator2(rowId, inscricao.getCdLectivoFmt());
					inStatusValidado = false;
				}

				// The validated sub-header goes before the first validated row of each run, and
				// any other status clears the flag, so a later run of validated rows in the same
				// year gets another sub-header.
				if (inscricao.getCdStaInscExame().equals(statusValidado.getCdStaInscExame()) && !inStatusValidado) {
					inStatusValidado = true;
					datatableEpocas.addSeparator2(rowId, "&nbsp;&nbsp;" + statusValidado.getDsStaInscExame());
				} else if (!inscricao.getCdStaInscExame().equals(statusValidado.getCdStaInscExame())) {
					inStatusValidado = false;
				}
				
				//Inicia a linha da inscricao
				datatableEpocas.startRow(rowId);

				//seta os atributos da linha
				datatableEpocas.addAttributeToRow("cdDuracao", inscricao.getCdDuracao());
				datatableEpocas.addAttributeToRow("cdLectivo", inscricao.getCdLectivo());
				datatableEpocas.addAttributeToRow("cdDiscip", inscricao.getCdDiscip());
				datatableEpocas.addAttributeToRow("cdGruAva", inscricao.getCdGruAva());
				datatableEpocas.addAttributeToRow("cdAvalia", inscricao.getCdAvalia());
				datatableEpocas.addAttributeToRow("cdStatusInscExame", inscricao.getCdStaInscExame());
				datatableEpocas.addAttributeToRow("podeAnularEpoca", inscricao.getPodeAnularEpoca());
				datatableEpocas.addAttributeToRow("cdLectInsc", inscricao.getCdLectInsc());
				datatableEpocas.addAttributeToRow("turmaInscricaoExame", inscricao.getTurmaInscricaoExame());
				datatableEpocas.addAttributeToRow("configId", inscricao.getConfigId());
				datatableEpocas.addAttributeToRow("cdDurInsc", inscricao.getCdDurInsc());
				
				// Stays "-" unless an evaluation with a non-empty date is found.
				String dataAvaliacao = "-";
				
				//Valor por omissao da coluna de referencias
				datatableEpocas.addColumn("referencias", false, "-", null);

				// Only validated rows look up the student's evaluation, the payment item and the
				// cancel action; other rows show the plain status.
				if (inStatusValidado) {

					AvaliacaoAlunoData avaliacao = CSEFactoryHome.getFactory().getAvaliacao(
						inscricao.getCdLectInsc(),
						Integer.valueOf(inscricao.getCdCurso()),
						Long.valueOf(inscricao.getCdAluno()),
						Long.valueOf(inscricao.getCdDiscip()),
						inscricao.getCdDurInsc(), 
						Integer.valueOf(inscricao.getCdGruAva()), 
						Integer.valueOf(inscricao.getCdAvalia()));

					boolean statusHaveLink = false;
											
					// se existe avaliacao, preenche a data, o motivo de coincidencia e as referencias
					if (avaliacao != null) {
	
						datatableEpocas.addAttributeToRow("nia", avaliacao.getNia());
						
						if (avaliacao.getDtAvalia() != null && !"".equals(avaliacao.getDtAvalia())) {
							dataAvaliacao = avaliacao.getDtAvalia();
						}

						if (avaliacao.getIdMotivoCoincide() != null && !"".equals(avaliacao.getIdMotivoCoincide())) {

							TableMotivosCoincide motivoCoincidencia = getMotivoCoincidencia(avaliacao.getIdMotivoCoincide());
							
							// Only reasons with public code "S" that are not yet listed get a
							// note, so the same reason on several rows shares one number and a
							// non-public reason gets no index below.
							if ("S".equals(motivoCoincidencia.getCodePublico()) && !footNotes.contains(avaliacao.getIdMotivoCoincide())) {
								footNotes.add(avaliacao.getIdMotivoCoincide());
								datatableEpocas.addNote(String.valueOf(footNotes.indexOf(avaliacao.getIdMotivoCoincide())), motivoCoincidencia.getDescMotivo());
							}
							
							if (footNotes.contains(avaliacao.getIdMotivoCoincide())) {								
								discplinaFootNoteIndex = String.valueOf(footNotes.indexOf(avaliacao.getIdMotivoCoincide()));
							}
							
							// The epoca column becomes a link when the reason's show-details code
							// is "S".
							linkAvaliacao = "S".equals(motivoCoincidencia.getCodeMostraDet());							
						}
																		
						if (avaliacao.getSqAvalia() != null && !avaliacao.getSqAvalia().equals("")) {
	
							// The payment item is found by the evaluation's sequence number; an
							// item with an MB reference also adds a "Consultar" link in the
							// referencias column.
							ItemContaCorrenteData itemConta = CXAFactoryHome.getFactory().getItemByIdOrigem(Long.valueOf(avaliacao.getSqAvalia()));
	
							if (itemConta != null && !itemConta.getItemConta().equals("")) {
								datatableEpocas.addAttributeToRow("item", itemConta.getItemConta());
								
								if (itemConta.getRefMB() != null && !"".equals(itemConta.getRefMB())) {
									datatableEpocas.addAttributeToRow("refMB", itemConta.getRefMB());
									datatableEpocas.addColumn(
										"referencias", 
										true, 
										"Consultar",
										null);
								}
								
								// The status becomes a link whenever a non-empty item exists, even
								// if it has no MB reference.
								statusHaveLink = true;
							}
							
							
						}
						
					} 
					
					//caso em que a nota do aluno ainda nao tinha sido colocada
					if (avaliacao == null) {
						
						//se ainda nao foi adicionada a nota ao rodape
						if (!footNotes.contains("${NOTE_1}")) {
							// One shared placeholder note is added for all rows that have no
							// evaluation yet; each such row shows "/ *" with that note's index.
							footNotes.add("${NOTE_1}");
							datatableEpocas.addNote(String.valueOf(footNotes.indexOf("${NOTE_1}")), " ${NOTE_1}");
						}
						
						// statusHaveLink is still false here, because it is set only when an
						// evaluation exists.
						datatableEpocas.addColumn(
							"status",
							statusHaveLink,
							inscricao.getDsStaInscExame() + " / *",
							String.valueOf(footNotes.indexOf("${NOTE_1}")));
					}
					else {
						// Combines the enrolment status description with the evaluation's
						// formatted period state.
						datatableEpocas.addColumn(
							"status",
							statusHaveLink,
							inscricao.getDsStaInscExame() + " / " + avaliacao.getCdStaEpoFmt(),
							null);
					}
					
					// The cancel action is a link only when the enrolment reports podeAnularEpoca
					// "S"; otherwise the column shows "-".
					if ("S".equals(inscricao.getPodeAnularEpoca())) {
						datatableEpocas.addColumn(
							"accao", 
							true, 
							"${ANULAR}",
							null);

					}
					else {
						datatableEpocas.addColumn(
							"accao", 
							false, 
							"-",
							null);
					}
					
				} else {
					
					// For status code "4" with a non-empty justification, the row gets a
					// justification link and the text is stored as a row attribute; rows with an
					// empty justification get no column.
					if (inscricao.getCdStaInscExame().equals("4")) {
						if (!adicionouJustificacao && !"".equals(inscricao.getJustificacao())) {
							datatableEpocas.addHeader("justificacao", "JUSTIFICACAO", false);
							adicionouJustificacao = true;
						}
						
						if (!"".equals(inscricao.getJustificacao())) {
							datatableEpocas.addColumn(
								"justificacao",
								true,
								"${JUSTIFICACAO}",
								null);
							
							datatableEpocas.addAttributeToRow("dsjustificacao", inscricao.getJustificacao(), true);
						}
					}
					
					datatableEpocas.addColumn(
						"status",
						false,
						inscricao.getDsStaInscExame(),
						null);
				}

				// Inscricoes pendentes do ano lectivo corrente podem ser apagadas
				if (inscricao.getCdStaInscExame().equals(statusPendente.getCdStaInscExame()) && inscricao.getCdLectivo().equals(getCdLectivo())) {
					// Pending enrolments from the year being viewed get a delete action; pending
					// rows from other years get none.
					datatableEpocas.addColumn(
						"accao", 
						true, 
						"${APAGAR}",
						null);
				}

				// The label shows the group and evaluation codes; for example, group 1 and
				// evaluation 2 give "[1-2] " followed by the formatted group, plus any footnote
				// index.
				datatableEpocas.addColumn(
					"epoca",
					linkAvaliacao,
					"[" + inscricao.getCdGruAva() + "-" + inscricao.getCdAvalia() + "] " + inscricao.getCdGruAvaFmt(),
					discplinaFootNoteIndex);

				datatableEpocas.addColumn(
					"turma",
					false,
					inscricao.getTurmaInscricaoExame() != null && !"".equals(inscricao.getTurmaInscricaoExame()) ? inscricao.getTurmaInscricaoExame() : "-",
					null);
				
				datatableEpocas.addColumn(
					"data", 
					false, 
					dataAvaliacao,
					null);
				

				// A discipline from another year is prefixed with that year in parentheses, so
				// rows carried over from earlier years can be told apart.
				datatableEpocas.addColumn(
					"discip",
					false,
					(!getCdLectivo().equals(inscricao.getCdLectivo()) ? " (" + inscricao.getCdLectivoFmt() + ") " : "") + "[" + inscricao.getCdDiscip() + "] " + inscricao.getCdDiscipFmt(),
					null);

				// Adiciona os atributos que vao servir para confirmacao de
				// anulacao de inscricao
				datatableEpocas.addAttributeToRow("descEpoca", "[" + inscricao.getCdGruAva() + "-" + inscricao.getCdAvalia() + "] " + inscricao.getCdGruAvaFmt());
				// Repeats the displayed labels as row attributes for the cancel confirmation.
				datatableEpocas.addAttributeToRow("dataAvaliacao", dataAvaliacao);
				datatableEpocas.addAttributeToRow("dtInscricao", inscricao.getDtInscricao());
				datatableEpocas.addAttributeToRow("descDiscip", (!getCdLectivo().equals(inscricao.getCdLectivo()) ? " (" + inscricao.getCdLectivoFmt() + ") " : "") + "[" + inscricao.getCdDiscip() + "] " + inscricao.getCdDiscipFmt());

				// Remembers this row's year so that the next iteration can detect a year change.
				cdLectivo = inscricao.getCdLectivo();
			}

			// All rows are built in a single pass, so the table is declared to have one page.
			datatableEpocas.setTotalPages(1);
			getContext().putResponse("InscricoesExames", datatableEpocas);
		} catch (SQLException e) {
			e.printStackTrace();
			// SQL failures are wrapped in TaskException; SIGES and dataset exceptions propagate to
			// run.
			throw new TaskException(e.getMessage());
		}
	}

	/**
	 * Devolve o motivo de coincidencia associado a um codigo/id
	 * 
	 * @param codeMotivo
	 *            codigo do motivo a procurar
	 * @return
	 * @throws DataSetException 
	 * @throws SIGESException 
	 */
	private TableMotivosCoincide getMotivoCoincidencia(String codeMotivo) throws DataSetException, SIGESException {
		
		//se ainda nao adicionou
		if (!motivosCoincidencia.containsKey(codeMotivo)) {			
			// The first request for a code loads it from the CSE reasons dataset and caches it;
			// later calls with the same code read only the map.
			motivosCoincidencia.put(codeMotivo, sigesInstanceInit.getSIGESInstance(null).getCSE().getTableMotivosCoincideDataSet().get(codeMotivo));
		}
		
		return motivosCoincidencia.get(codeMotivo);
	}

	/*
	 * metodos genericos, relativos quer a parte grafica, quer a construcao do
	 * objecto business logic, mais especificamente ao init, run e validator
	 */

	/**
	 * Inicializa a business logic a partir dos atributos do pedido.
	 */
	public boolean init() {
		
		// The flags must be set before baseInit, and run reads them afterwards.
		setMostraComprovativo(getContext().getDIFRequest().getBooleanAttribute("mostraComprovativo"));
		setPrint(getContext().getDIFRequest().getBooleanAttribute("print"));
		
		return super.baseInit();
	}

	/**
	 * Indica se deve ser mostrado o comprovativo
	 * @return
	 */
	public boolean isMostraComprovativo() {
		return mostraComprovativo;
	}

	/**
	 * Indica se deve ser mostrado o comprovativo
	 * @param mostraComprovativo
	 */
	public void setMostraComprovativo(boolean mostraComprovativo) {
		this.mostraComprovativo = mostraComprovativo;
	}
	
	/**
	 * @return the print
	 */
	public boolean isPrint() {
		return print;
	}

	/**
	 * @param print the print to set
	 */
	public void setPrint(boolean print) {
		this.print = print;
	}
	
	/**
	 * Devolve os resultados a partir do bean business logic.
	 */
	public boolean run() {

		/*
		 * Saber o numero de epocas em que poderá se inscrever associando as disciplinas
		 */
		try {
			// The number of periods the student can still enrol in is published as a string.
			ArrayList<AvaliacaoTurmaData> epocas = CSEFactoryHome.getFactory().getEpocasAvaliacaoAvailable(getCdLectivo(), getCdCurso() + "", getCdAluno() + "");
			getContext().putResponse("totalEpocasInscrever", epocas.size() + "");

		} catch (SQLException e) {
			throw new TaskException(e);
		}
		
		/*
		 * Recupera a informacao das inscrições
		 */

		try {
			// The table is built after the count and before the optional report, and its checked
			// exceptions become TaskException.
			buildEpocasInscricaoTable();
		} catch (SIGESException e) {
			throw new TaskException(e);
		} catch (DataSetException e) {
			throw new TaskException(e);
		}
		
		/*
		 * Imprime o comprovativo. A informacao fica disponivel na getContext.
		 */
		if (print) {	
			// The report is built only when print is set, and the response receives the stream, or
			// null if generation failed.
			InputStream in = buildComprovativoSIE();
			getContext().putResponse(in);
		}
		
		// "S" when mostraComprovativo was requested, otherwise "N".
		getContext().putResponse("mostraAvisoSucesso", isMostraComprovativo() ? "S" : "N");
		
		return super.baseRun();
	}

	/**
	 * Valida o formulario
	 */
	@Override
	public void validator() throws TaskException {
		// Validation is left entirely to the base class.
		super.baseValidator();
	}
}
